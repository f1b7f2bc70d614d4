package cz.cysaza.shs.allcomplib.transducers;

/**
 * Holder class for : EwcResult
 */
final public class EwcResultHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal EwcResult value
     */
    public cz.cysaza.shs.allcomplib.transducers.EwcResult value;

    /**
     * Default constructor
     */
    public EwcResultHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public EwcResultHolder(cz.cysaza.shs.allcomplib.transducers.EwcResult initial)
    {
        // The reference is stored as given and never copied, so later changes to the object also
        // show through this holder.
        value = initial;
    }

    /**
     * Read EwcResult from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // The EwcResult value is read through its helper, which picks the concrete implementation
        // during unmarshalling.
        value = cz.cysaza.shs.allcomplib.transducers.EwcResultHelper.read(istream);
    }

    /**
     * Write EwcResult into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // Writing goes through the helper so the value is marshalled under the EwcResult
        // repository id.
        cz.cysaza.shs.allcomplib.transducers.EwcResultHelper.write(ostream,value);
    }

    /**
     * Return the EwcResult TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // This returns the shared TypeCode from the helper and does not build one per holder.
        return cz.cysaza.shs.allcomplib.transducers.EwcResultHelper.type();
    }

}
