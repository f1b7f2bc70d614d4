/*
 * Marshals the EwcNonExist exception as its repository id, a reason string and an EWC short, in
 * that order, and builds an exception TypeCode with the two data members once.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Helper class for : EwcNonExist
 */
abstract public class EwcNonExistHelper
{
    private static String _id = "IDL:transducers/EwcNonExist:1.0";

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
            _members[0] = new org.omg.CORBA.StructMember("reason", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
            _members[1] = new org.omg.CORBA.StructMember("ewc", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null);
            // Member order, reason before ewc, matches the order in which read and write handle
            // the fields.
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(_id, "EwcNonExist", _members);
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static EwcNonExist read(org.omg.CORBA.portable.InputStream istream)
    {
        EwcNonExist value = new EwcNonExist();
        // The repository id comes first; the caller has already matched it.
        istream.read_string();
        // reason must be read before ewc, mirroring write.
        value.reason = istream.read_string();
        value.ewc = istream.read_short();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, EwcNonExist value)
    {
        // The id is written first so the receiving side can match the exception before read skips
        // it.
        ostream.write_string(id());
        ostream.write_string(value.reason);
        ostream.write_short(value.ewc);
    }
}
