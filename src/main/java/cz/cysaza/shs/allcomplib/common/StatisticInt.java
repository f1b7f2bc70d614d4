/*
 * Holds an IDL struct of five public numeric fields, sum2 the only 64-bit one.
 */
package cz.cysaza.shs.allcomplib.common;

/**
 * Struct definition : StatisticInt
 */
final public class StatisticInt implements org.omg.CORBA.portable.IDLEntity
{
    private static final long serialVersionUID = 1L;

    public int count;
    public int sum;
    public long sum2;
    public int max;
    public int min;
}
