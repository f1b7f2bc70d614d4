package cz.cysaza.shs.allcomplib.transducers;

/**
 * Class definition : StIntHelper
 */
abstract public class StIntHelper
{

    /**
     * insert StInt into an any
     * @param a an any
     * @param t StInt value
     */
    public static void insert(org.omg.CORBA.Any a,cz.cysaza.shs.allcomplib.transducers.StInt t)
    {
        // A fresh output stream is taken from the Any before it is given its new type, then the
        // value is written to it.
        org.omg.CORBA.portable.OutputStream os = a.create_output_stream();
        a.type(type());
        write(os,t);
        // The marshalled bytes are read back into the Any, so the Any holds its own copy of the
        // value and not the reference.
        a.read_value(os.create_input_stream(),type());
    }

    /**
     * extract StInt from an any
     */
    public static cz.cysaza.shs.allcomplib.transducers.StInt extract(org.omg.CORBA.Any a)
    {
        // The value is read back from the Any's stream, so the caller gets a new object.
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode =null;
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        // This is a double-checked lazy build of the TypeCode, and the method is also
        // synchronized.
        if(__typeCode ==null)
        {
            synchronized(org.omg.CORBA.TypeCode.class)
            {
                if(__typeCode ==null)
                {
                    // While the TypeCode is still being built, a nested call gets a recursive
                    // TypeCode, so a self-reference cannot loop forever.
                    if(__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active=true;
                    org.omg.CORBA.ValueMember[] _members=new org.omg.CORBA.ValueMember[5];
                    org.omg.CORBA.TypeCode _tcOf_members=null;
                    _tcOf_members=org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    // The member order and kinds must match _read and _write: long, long,
                    // longlong, long, long.
                    _members[0]=new org.omg.CORBA.ValueMember("count","",_id,"",_tcOf_members,null,(short)0);
                    _tcOf_members=org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members[1]=new org.omg.CORBA.ValueMember("sum","",_id,"",_tcOf_members,null,(short)0);
                    _tcOf_members=org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
                    _members[2]=new org.omg.CORBA.ValueMember("sum2","",_id,"",_tcOf_members,null,(short)0);
                    _tcOf_members=org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members[3]=new org.omg.CORBA.ValueMember("max","",_id,"",_tcOf_members,null,(short)0);
                    _tcOf_members=org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members[4]=new org.omg.CORBA.ValueMember("min","",_id,"",_tcOf_members,null,(short)0);
                    // StIntResult's TypeCode is given as the concrete base, so StIntResult is
                    // resolved while this TypeCode is being built.
                    __typeCode=org.omg.CORBA.ORB.init().create_value_tc(_id,"StInt",(short)0,cz.cysaza.shs.allcomplib.transducers.StIntResultHelper.type(),_members);
                    __active=false;
                }
            }
        }
        return __typeCode;
    }

    /**
     * Internal member id
     */
    private static java.lang.String _id = "IDL:transducers/StInt:1.0";

    /**
     * Return the StInt Id.
     * @return the StInt Id.
     */
    public static String id()
    {
        return _id;
    }

    /**
     * Internal member active
     */
    private static boolean __active = false;

    /**
     * Method to unmarshal StInt from a stream
     * @param istream the input stream
     * @return the readed StInt
     */
    public static cz.cysaza.shs.allcomplib.transducers.StInt read(org.omg.CORBA.portable.InputStream istream)
    {
        // Reading by repository id needs a CORBA_2_3 stream; any other stream type makes this cast
        // throw ClassCastException.
        return (cz.cysaza.shs.allcomplib.transducers.StInt)((org.omg.CORBA_2_3.portable.InputStream)istream).read_value(id());
    }

    /**
     * Method to marshal StInt to a stream
     * @param ostream the output stream
     * @param value StInt to write to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream,cz.cysaza.shs.allcomplib.transducers.StInt value)
    {
        ((org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value(value,id());
    }

    /**
     * Method to init StInt
     * @param _orb The ORB used
     * @param count Value to init member count
     * @param sum Value to init member sum
     * @param sum2 Value to init member sum2
     * @param max Value to init member max
     * @param min Value to init member min
     */
    public static cz.cysaza.shs.allcomplib.transducers.StInt init(org.omg.CORBA.ORB _orb,int count,int sum,long sum2,int max,int min)
    {
        try
        {
            // A factory must be registered on the ORB under this id; a wrong type is reported as
            // BAD_PARAM.
            cz.cysaza.shs.allcomplib.transducers.StIntValueFactory _factory=(cz.cysaza.shs.allcomplib.transducers.StIntValueFactory)((org.omg.CORBA_2_3.ORB)_orb).lookup_value_factory(id());
            return _factory.init(count,sum,sum2,max,min);
        } catch (ClassCastException _ex){}
        throw new org.omg.CORBA.BAD_PARAM ();
    }

}
