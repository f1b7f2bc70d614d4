/*
 * Converts EwcAccess references to and from CORBA streams and Any values and narrows plain CORBA
 * objects to EwcAccess; read relies on narrow, and type caches one interface TypeCode.
 */
package cz.cysaza.shs.allcomplib.transducers;

public abstract class EwcAccessHelper
{
	private static String  _id = "IDL:transducers/EwcAccess:1.0";

	public static void insert(org.omg.CORBA.Any a, EwcAccess that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// Round-trips the reference through a scratch output stream so the Any stores it tagged
		// with the EwcAccess TypeCode.
		a.read_value(out.create_input_stream(), type());
	}

	public static EwcAccess extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		// Created on first use from the default ORB; synchronization keeps concurrent first
		// callers from creating two.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(EwcAccessHelper.id(), "EwcAccess");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static EwcAccess read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_EwcAccessStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, EwcAccess value)
	{
		ostream.write_Object(value);
	}

	public static EwcAccess narrow(org.omg.CORBA.Object obj)
	{
		// Null gives null, an EwcAccess is returned unchanged, a failed remote _is_a check throws
		// BAD_PARAM, and otherwise a new stub shares the object's delegate.
		if (obj == null)
			return null;
		else if (obj instanceof EwcAccess)
			return(EwcAccess)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_EwcAccessStub stub = new _EwcAccessStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static EwcAccess unchecked_narrow(org.omg.CORBA.Object obj)
	{
		// Skips the _is_a query, so no type check reaches the remote side.
		if (obj == null)
			return null;
		else if (obj instanceof EwcAccess)
			return(EwcAccess)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_EwcAccessStub stub = new _EwcAccessStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
} // class EwcAccessHelper
