/*
 * Sends the Notice interface's hall operation to a remote object through the ORB, marshalling the
 * EWC id as an IDL short and the flag as an IDL long.
 */
package cz.cysaza.shs.allcomplib.notice;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side proxy for the Notice callback interface, in the form of _EwcAccessStub.
 */
public class _NoticeStub extends ObjectImpl implements Notice {

    public void hall(short ewc, int flag) {
        InputStream in = null;
        try {
            // true asks for a reply, so _invoke waits for the remote side to answer.
            OutputStream out = _request("hall", true);
            out.write_short(ewc);
            out.write_long(flag);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            throw new MARSHAL(ex.getId());
        } catch (RemarshalException rm) {
            // On a remarshal request the whole call is repeated from the start.
            hall(ewc, flag);
        } finally {
            // Runs on every path, so the reply stream is handed back to the ORB even after an
            // exception.
            _releaseReply(in);
        }
    }

    /**
     * Repository id returned by _ids; a copy is returned so callers cannot change the shared
     * array.
     */
    private static String[] __ids = {
        "IDL:notice/Notice:1.0"};

    public String[] _ids() {
        return (String[])__ids.clone();
    }
}
