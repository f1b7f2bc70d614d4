/*
 * Carries a Notice reference for CORBA out and inout parameters, handing marshalling and the
 * TypeCode to NoticeHelper; value starts as null and may be set directly.
 */
package cz.cysaza.shs.allcomplib.notice;

public final class NoticeHolder implements org.omg.CORBA.portable.Streamable
{
	public Notice value = null;

	public NoticeHolder() {
	}

	public NoticeHolder(Notice initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = NoticeHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		NoticeHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return NoticeHelper.type();
	}
}
