package cz.cysaza.shs.allcomplib.transducers;

/**
 * Value type definition : EwcData
 */
public interface EwcData extends org.omg.CORBA.portable.ValueBase
{
}
