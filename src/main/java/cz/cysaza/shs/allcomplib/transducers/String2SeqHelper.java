/*
 * Marshals a two-level array of strings as a sequence of sequences: an outer ulong count, then for
 * each inner array its own count followed by its strings, with a nested unbounded TypeCode built
 * once.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Helper class for : String2SeqHelper (unbounded sequence of sequences of string)
 */
abstract public class String2SeqHelper
{
    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            // Bound 0 at both sequence levels and for the string type makes every level unbounded.
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_string_tc(0)));
        }
        return __typeCode;
    }

    public static String[][] read(org.omg.CORBA.portable.InputStream istream)
    {
        int length = istream.read_ulong();
        // Only the outer dimension is fixed here; each inner array gets its own length from
        // readStrings.
        String[][] value = new String[length][];
        for (int i = 0; i < length; i++)
            value[i] = readStrings(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, String[][] value)
    {
        // For {{"a", "b"}, {}} the stream gets 2, then 2, "a", "b", then 0.
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
            writeStrings(ostream, value[i]);
    }

    private static String[] readStrings(org.omg.CORBA.portable.InputStream istream)
    {
        // The inner count read from the stream sizes this array directly.
        String[] value = new String[istream.read_ulong()];
        for (int i = 0; i < value.length; i++)
            value[i] = istream.read_string();
        return value;
    }

    private static void writeStrings(org.omg.CORBA.portable.OutputStream ostream, String[] value)
    {
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
            ostream.write_string(value[i]);
    }
}
