package cz.cysaza.shs.allcomplib.transducers;

/**
 * Interface definition : StIntValueFactory
 */
public interface StIntValueFactory extends org.omg.CORBA.portable.ValueFactory
{
    /**
     * Operation init
     */
    public cz.cysaza.shs.allcomplib.transducers.StInt init(int count,int sum,long sum2,int max,int min);

}
