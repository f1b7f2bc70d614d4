/*
 * Reads and writes StInt arrays as an IDL sequence, a ulong count then each element through
 * StIntHelper, and builds an unbounded sequence TypeCode once.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Helper class for : StIntSeqHelper (unbounded sequence of StInt)
 */
abstract public class StIntSeqHelper
{
    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, StIntHelper.type());
        }
        return __typeCode;
    }

    public static StInt[] read(org.omg.CORBA.portable.InputStream istream)
    {
        // The count read first sizes the array; zero yields an empty array and no element reads.
        int length = istream.read_ulong();
        StInt[] value = new StInt[length];
        for (int i = 0; i < length; i++)
            value[i] = StIntHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, StInt[] value)
    {
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
            StIntHelper.write(ostream, value[i]);
    }
}
