/*
 * Marshals EwcData values through the CORBA 2.3 value stream calls under a single repository id,
 * and builds the matching value TypeCode once, on first request.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Helper class for : EwcData
 */
abstract public class EwcDataHelper
{
    private static String _id = "IDL:transducers/EwcData:1.0";

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        // Built only once; the method is synchronized so concurrent first callers still share a
        // single TypeCode.
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init().create_value_tc(_id, "EwcData", org.omg.CORBA.VM_NONE.value, null, new org.omg.CORBA.ValueMember[0]);
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static EwcData read(org.omg.CORBA.portable.InputStream istream)
    {
        // read_value exists only on the CORBA 2.3 stream, so the stream must be one or the cast
        // fails.
        return (EwcData)((org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, EwcData value)
    {
        ((org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value, id());
    }
}
