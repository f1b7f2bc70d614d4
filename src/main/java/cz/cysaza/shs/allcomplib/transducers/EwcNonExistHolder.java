package cz.cysaza.shs.allcomplib.transducers;

/**
 * Holder class for : EwcNonExist
 */
final public class EwcNonExistHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal EwcNonExist value
     */
    public cz.cysaza.shs.allcomplib.transducers.EwcNonExist value;

    /**
     * Default constructor
     */
    public EwcNonExistHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public EwcNonExistHolder(cz.cysaza.shs.allcomplib.transducers.EwcNonExist initial)
    {
        // The holder keeps the given reference as is; an out or inout argument passes its result
        // back by replacing this field.
        value = initial;
    }

    /**
     * Read EwcNonExist from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // The helper's read builds a new value, so any earlier content of this holder is dropped
        // rather than filled in.
        value = cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(istream);
    }

    /**
     * Write EwcNonExist into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        // This marshals whatever the field holds at the moment of the call, so set value before
        // the holder is written.
        cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.write(ostream,value);
    }

    /**
     * Return the EwcNonExist TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        // The TypeCode comes from the helper, so the holder and the helper always describe the
        // same IDL type.
        return cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.type();
    }

}
