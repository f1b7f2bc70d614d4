/*
 * Reads and writes EwcData arrays as an IDL sequence, a ulong count followed by each element
 * through EwcDataHelper, and builds an unbounded sequence TypeCode once.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Helper class for : EwcDataSeqHelper (unbounded sequence of EwcData)
 */
abstract public class EwcDataSeqHelper
{
    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            // Bound 0 marks the sequence as unbounded.
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, EwcDataHelper.type());
        }
        return __typeCode;
    }

    public static EwcData[] read(org.omg.CORBA.portable.InputStream istream)
    {
        // The count read first sizes the array; a count of zero gives an empty array and no
        // element reads.
        int length = istream.read_ulong();
        EwcData[] value = new EwcData[length];
        for (int i = 0; i < length; i++)
            value[i] = EwcDataHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, EwcData[] value)
    {
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
            EwcDataHelper.write(ostream, value[i]);
    }
}
