/*
 * Rebuilds EwcData valuetypes from a stream by filling a new EwcDataImpl instance.
 */
package cz.cysaza.shs.allcomplib.transducers;

public class EwcDataDefaultFactory implements org.omg.CORBA.portable.ValueFactory
{
	public java.io.Serializable read_value(org.omg.CORBA_2_3.portable.InputStream is)
	{
		return is.read_value(new EwcDataImpl());
	}
}
