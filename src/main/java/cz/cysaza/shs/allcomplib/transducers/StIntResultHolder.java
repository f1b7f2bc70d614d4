package cz.cysaza.shs.allcomplib.transducers;

/**
 * Holder class for : StIntResult
 */
final public class StIntResultHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal StIntResult value
     */
    public cz.cysaza.shs.allcomplib.transducers.StIntResult value;

    /**
     * Default constructor
     */
    public StIntResultHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public StIntResultHolder(cz.cysaza.shs.allcomplib.transducers.StIntResult initial)
    {
        // The reference is stored without being copied.
        value = initial;
    }

    /**
     * Read StIntResult from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // The StIntResult value is read back through its helper.
        value = cz.cysaza.shs.allcomplib.transducers.StIntResultHelper.read(istream);
    }

    /**
     * Write StIntResult into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // The field is marshalled as it stands when this is called.
        cz.cysaza.shs.allcomplib.transducers.StIntResultHelper.write(ostream,value);
    }

    /**
     * Return the StIntResult TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // The TypeCode is delegated to StIntResultHelper.
        return cz.cysaza.shs.allcomplib.transducers.StIntResultHelper.type();
    }

}
