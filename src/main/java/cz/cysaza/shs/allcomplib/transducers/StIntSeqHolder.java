package cz.cysaza.shs.allcomplib.transducers;

/**
 * Holder class for : StIntSeq
 */
final public class StIntSeqHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal StIntSeq value
     */
    public cz.cysaza.shs.allcomplib.transducers.StInt[] value;

    /**
     * Default constructor
     */
    public StIntSeqHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public StIntSeqHolder(cz.cysaza.shs.allcomplib.transducers.StInt[] initial)
    {
        // The array is stored as given; later changes to its elements show through this holder.
        value = initial;
    }

    /**
     * Read StIntSeq from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Reading replaces the whole array with the one that the helper decodes from the stream.
        value = cz.cysaza.shs.allcomplib.transducers.StIntSeqHelper.read(istream);
    }

    /**
     * Write StIntSeq into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // The whole array is marshalled through the helper, so set the field before the write.
        cz.cysaza.shs.allcomplib.transducers.StIntSeqHelper.write(ostream,value);
    }

    /**
     * Return the StIntSeq TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // This returns the StIntSeq TypeCode from the helper.
        return cz.cysaza.shs.allcomplib.transducers.StIntSeqHelper.type();
    }

}
