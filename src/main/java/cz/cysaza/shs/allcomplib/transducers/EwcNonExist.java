/*
 * CORBA user exception carrying a reason text and an EWC address, identified by the repository id
 * from EwcNonExistHelper.
 */
package cz.cysaza.shs.allcomplib.transducers;

final public class EwcNonExist extends org.omg.CORBA.UserException
{
	private static final long serialVersionUID = 1L;

	public String reason = null;
	public short ewc = 0;

	public EwcNonExist() {
		super(EwcNonExistHelper.id());
	}

	public EwcNonExist(String _reason, short _ewc) {
		super(EwcNonExistHelper.id());
		reason = _reason;
		ewc = _ewc;
	}

	public EwcNonExist(String _detail, String _reason, short _ewc) {
		// The message is the repository id, two spaces, then the detail.
		super(EwcNonExistHelper.id() + "  " + _detail);
		reason = _reason;
		ewc = _ewc;
	}
}
