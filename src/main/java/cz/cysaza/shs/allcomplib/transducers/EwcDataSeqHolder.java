/*
 * Carries an array of EwcData for CORBA out and inout parameters, handing marshalling and the
 * TypeCode to EwcDataSeqHelper; value starts null rather than empty.
 */
package cz.cysaza.shs.allcomplib.transducers;

public final class EwcDataSeqHolder implements org.omg.CORBA.portable.Streamable
{
	public EwcData[] value = null;

	public EwcDataSeqHolder() {
	}

	public EwcDataSeqHolder(EwcData[] initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = EwcDataSeqHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		EwcDataSeqHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return EwcDataSeqHelper.type();
	}
}
