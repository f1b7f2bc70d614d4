package cz.cysaza.shs.allcomplib.common;

/**
 * Helper of the IDL unbounded sequence of long long: the length, then the elements.
 */
abstract public class LongSeqHelper
{
    public static long[] read(org.omg.CORBA.portable.InputStream istream)
    {
        int length = istream.read_ulong();
        long[] value = new long[length];
        // IDL long long is 64 bits, matching Java long. Read order is length, then elements.
        istream.read_longlong_array(value, 0, length);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, long[] value)
    {
        ostream.write_ulong(value.length);
        ostream.write_longlong_array(value, 0, value.length);
    }
}
