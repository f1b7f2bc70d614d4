package cz.cysaza.shs.allcomplib.common;

/**
 * Helper of the IDL unbounded sequence of short: the length, then the elements.
 */
abstract public class ShortSeqHelper
{
    public static short[] read(org.omg.CORBA.portable.InputStream istream)
    {
        int length = istream.read_ulong();
        short[] value = new short[length];
        // IDL short is 16 bits, matching Java short. `write` must keep length-then-elements order.
        istream.read_short_array(value, 0, length);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, short[] value)
    {
        ostream.write_ulong(value.length);
        ostream.write_short_array(value, 0, value.length);
    }
}
