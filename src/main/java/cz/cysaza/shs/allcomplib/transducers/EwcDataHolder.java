/*
 * Carries an EwcData value for CORBA out and inout parameters; reading, writing and the TypeCode
 * are all delegated to EwcDataHelper, and value starts null.
 */
package cz.cysaza.shs.allcomplib.transducers;

public final class EwcDataHolder implements org.omg.CORBA.portable.Streamable
{
	public EwcData value = null;

	public EwcDataHolder() {
	}

	public EwcDataHolder(EwcData initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = EwcDataHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		EwcDataHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return EwcDataHelper.type();
	}
}
