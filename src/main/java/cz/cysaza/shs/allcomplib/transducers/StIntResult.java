/*
 * Read-only statistics view of a series of int samples, implemented through StInt.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Interface definition : StIntResult
 */
public interface StIntResult extends org.omg.CORBA.portable.ValueBase
{
    public int getAverage();

    public int getAverageSquareDeviation();

    public int getMaximum();

    public int getCount();

    public int getMinimum();

}
