package cz.cysaza.shs.allcomplib.transducers;

/**
 * Holder class for : EwcStateSign
 */
final public class EwcStateSignHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal EwcStateSign value
     */
    public cz.cysaza.shs.allcomplib.transducers.EwcStateSign value;

    /**
     * Default constructor
     */
    public EwcStateSignHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public EwcStateSignHolder(cz.cysaza.shs.allcomplib.transducers.EwcStateSign initial)
    {
        // The reference is stored unchanged; nothing is copied and no check is made for null.
        value = initial;
    }

    /**
     * Read EwcStateSign from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // Reading replaces the field with a fresh value from the helper and drops the old one.
        value = cz.cysaza.shs.allcomplib.transducers.EwcStateSignHelper.read(istream);
    }

    /**
     * Write EwcStateSign into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // The current field is marshalled through the helper, so set it before the write.
        cz.cysaza.shs.allcomplib.transducers.EwcStateSignHelper.write(ostream,value);
    }

    /**
     * Return the EwcStateSign TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // The TypeCode is taken from the helper, which keeps the holder in step with the IDL
        // definition.
        return cz.cysaza.shs.allcomplib.transducers.EwcStateSignHelper.type();
    }

}
