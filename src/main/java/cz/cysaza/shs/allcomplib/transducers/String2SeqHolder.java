package cz.cysaza.shs.allcomplib.transducers;

/**
 * Holder class for : String2Seq
 */
final public class String2SeqHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal String2Seq value
     */
    public String[][] value;

    /**
     * Default constructor
     */
    public String2SeqHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public String2SeqHolder(String[][] initial)
    {
        // The two-dimensional array is kept by reference and is not copied.
        value = initial;
    }

    /**
     * Read String2Seq from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Reading replaces the field with a newly decoded two-dimensional array.
        value = cz.cysaza.shs.allcomplib.transducers.String2SeqHelper.read(istream);
    }

    /**
     * Write String2Seq into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // The field is marshalled as it is at the moment of the write.
        cz.cysaza.shs.allcomplib.transducers.String2SeqHelper.write(ostream,value);
    }

    /**
     * Return the String2Seq TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // The TypeCode comes from String2SeqHelper.
        return cz.cysaza.shs.allcomplib.transducers.String2SeqHelper.type();
    }

}
