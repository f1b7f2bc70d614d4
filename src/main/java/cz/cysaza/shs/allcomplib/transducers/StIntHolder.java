package cz.cysaza.shs.allcomplib.transducers;

/**
 * Holder class for : StInt
 */
final public class StIntHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal StInt value
     */
    public cz.cysaza.shs.allcomplib.transducers.StInt value;

    /**
     * Default constructor
     */
    public StIntHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public StIntHolder(cz.cysaza.shs.allcomplib.transducers.StInt initial)
    {
        // The given reference is stored as it is.
        value = initial;
    }

    /**
     * Read StInt from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // The field is replaced with the valuetype that the helper reads from the stream.
        value = cz.cysaza.shs.allcomplib.transducers.StIntHelper.read(istream);
    }

    /**
     * Write StInt into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // The current field is marshalled through StIntHelper, so set it before the write.
        cz.cysaza.shs.allcomplib.transducers.StIntHelper.write(ostream,value);
    }

    /**
     * Return the StInt TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // This returns the shared StInt TypeCode from the helper.
        return cz.cysaza.shs.allcomplib.transducers.StIntHelper.type();
    }

}
