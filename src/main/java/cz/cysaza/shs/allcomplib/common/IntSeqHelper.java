package cz.cysaza.shs.allcomplib.common;

/**
 * Helper of the IDL unbounded sequence of long: the length, then the elements.
 */
abstract public class IntSeqHelper
{
    public static int[] read(org.omg.CORBA.portable.InputStream istream)
    {
        int length = istream.read_ulong();
        int[] value = new int[length];
        // IDL long is 32 bits, matching Java int. The length prefix comes first and the elements
        // follow.
        istream.read_long_array(value, 0, length);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, int[] value)
    {
        ostream.write_ulong(value.length);
        ostream.write_long_array(value, 0, value.length);
    }
}
