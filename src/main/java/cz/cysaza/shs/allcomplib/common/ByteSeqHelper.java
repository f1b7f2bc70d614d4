package cz.cysaza.shs.allcomplib.common;

/**
 * Helper of the IDL unbounded sequence of octet: the length, then the elements.
 */
abstract public class ByteSeqHelper
{
    public static byte[] read(org.omg.CORBA.portable.InputStream istream)
    {
        // A length above 2^31-1 reads as negative, and the allocation then throws
        // NegativeArraySizeException.
        int length = istream.read_ulong();
        byte[] value = new byte[length];
        istream.read_octet_array(value, 0, length);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, byte[] value)
    {
        ostream.write_ulong(value.length);
        ostream.write_octet_array(value, 0, value.length);
    }
}
