/*
 * Marshals EwcStateSign as a CORBA abstract interface, which on the wire is either an object
 * reference or a value, and builds its TypeCode once.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Helper class for : EwcStateSign
 */
abstract public class EwcStateSignHelper
{
    private static String _id = "IDL:transducers/EwcStateSign:1.0";

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init().create_abstract_interface_tc(_id, "EwcStateSign");
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static EwcStateSign read(org.omg.CORBA.portable.InputStream istream)
    {
        // read_abstract_interface decides from the stream whether a reference or a value arrives;
        // the result is then cast to EwcStateSign.
        return (EwcStateSign)((org.omg.CORBA_2_3.portable.InputStream)istream).read_abstract_interface();
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, EwcStateSign value)
    {
        ((org.omg.CORBA_2_3.portable.OutputStream)ostream).write_abstract_interface(value);
    }
}
