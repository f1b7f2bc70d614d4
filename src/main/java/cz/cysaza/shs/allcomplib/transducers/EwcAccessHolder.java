/*
 * Carries an EwcAccess reference for CORBA out and inout parameters, delegating reading, writing
 * and the TypeCode to EwcAccessHelper; value starts as null until assigned.
 */
package cz.cysaza.shs.allcomplib.transducers;

public final class EwcAccessHolder implements org.omg.CORBA.portable.Streamable
{
	public EwcAccess value = null;

	public EwcAccessHolder() {
	}

	public EwcAccessHolder(EwcAccess initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = EwcAccessHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		EwcAccessHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return EwcAccessHelper.type();
	}
}
