/*
 * Acts as the client-side CORBA proxy for the EwcAccess interface. Every operation writes its
 * arguments into the stream returned by _request, in the order the server reads them, then sends
 * it with _invoke and reads any reply value with the stream readers or the generated sequence and
 * struct helpers. A user exception from the server arrives as ApplicationException: if its
 * repository id matches the EwcNonExist id, it is rebuilt through EwcNonExistHelper and rethrown,
 * and otherwise it becomes a MARSHAL. A RemarshalException makes the method call itself again with
 * the same arguments, and the finally block hands the reply stream back through _releaseReply. The
 * stub holds no state of its own beyond the ObjectImpl delegate, which Java serialization rebuilds
 * from a stringified reference.
 */
package cz.cysaza.shs.allcomplib.transducers;

import cz.cysaza.shs.allcomplib.notice.Notice;
import cz.cysaza.shs.allcomplib.notice.NoticeHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extends ObjectImpl, so _request, _invoke and _releaseReply all go through the delegate the ORB
 * attaches to this object. Until a delegate is set, either by the ORB when it creates the stub or
 * by readObject below, none of the operations can reach a server.
 */
public class _EwcAccessStub extends ObjectImpl implements cz.cysaza.shs.allcomplib.transducers.EwcAccess {
    
    // Type-specific CORBA::Object operations
    
    public int gType(short ewc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        // Starts as null so the finally block can release whatever reply stream was actually
        // obtained. It is still null when _request, the argument writes or _invoke throw before a
        // reply exists.
        InputStream in = null;
        try {
            // The operation name is what the server dispatches on, so it must match the interface
            // operation exactly. The true flag asks for a two-way call, so _invoke blocks until a
            // reply or an exception comes back.
            OutputStream out = _request("gType", true);
            out.write_short(ewc);
            in = _invoke(out);
            // The reply body holds only the return value, so one read_long consumes it. Reading a
            // different type or width here would desynchronise the stream.
            int result = in.read_long();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            // The repository id names the user exception the server raised. The stream taken from
            // the exception just before this is positioned at that exception's body, ready for the
            // helper to read.
            String id = ex.getId();
            // Only an exact string match is treated as the declared EwcNonExist;
            // EwcNonExistHelper.read then unmarshals its body, and the result is thrown as the
            // checked exception in the signature.
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            // Any other user exception id is not part of this operation's contract, so it is
            // surfaced as an unchecked MARSHAL whose message is that id.
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // RemarshalException means the ORB wants the request built and sent again, for example
            // after a location forward. The call therefore restarts from _request with the same
            // ewc, and its result is returned directly.
            return gType(ewc    );
        } finally {
            // Runs on every exit path: normal return, a rethrown exception, or a retry. A retried
            // call releases its own reply in its own finally block, while this frame releases only
            // its own in, which is still null at that point.
            _releaseReply(in);
        }
    }
    
    /**
     * Has the same wire shape as gType, one short in and one 32-bit int out; only the operation
     * name sent to the server differs.
     */
    public int gS(short ewc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            // The name string is the only thing that separates this request from gType, gHw, gSw,
            // gTime and gHall on the wire, so a typo here reaches a different operation or none.
            OutputStream out = _request("gS", true);
            out.write_short(ewc);
            in = _invoke(out);
            int result = in.read_long();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gS(ewc    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc as a short and returns the 32-bit int the server replies with. It maps EwcNonExist
     * and other user exceptions exactly as gType does.
     */
    public int gHw(short ewc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gHw", true);
            out.write_short(ewc);
            in = _invoke(out);
            int result = in.read_long();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // Retries with the unchanged ewc, so a server that keeps asking for a remarshal gets
            // the same request each time.
            return gHw(ewc    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Follows the same single-short request and int reply pattern as gType, under the operation
     * name gSw.
     */
    public int gSw(short ewc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gSw", true);
            out.write_short(ewc);
            in = _invoke(out);
            int result = in.read_long();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gSw(ewc    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Returns the server's 32-bit int for ewc as it arrives; the stub applies no conversion or
     * unit change to it.
     */
    public int gTime(short ewc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gTime", true);
            out.write_short(ewc);
            in = _invoke(out);
            // read_long yields a Java int, so any value the server sends that is wider than 32
            // bits cannot appear here.
            int result = in.read_long();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gTime(ewc    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Another single-short query, the last of the int-returning group, with the same EwcNonExist
     * mapping and retry-on-remarshal behaviour.
     */
    public int gHall(short ewc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gHall", true);
            out.write_short(ewc);
            in = _invoke(out);
            int result = in.read_long();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gHall(ewc    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends two shorts, head then tail, and reads back a sequence of shorts. The server sees the
     * arguments in exactly this order, so swapping the two writes would swap their meaning.
     */
    public short[] getInLen(short head, short tail) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getInLen", true);
            out.write_short(head);
            out.write_short(tail);
            in = _invoke(out);
            // ShortSeqHelper.read reads the sequence length and then that many shorts, so the
            // array length comes from the server and not from head or tail.
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // Passes both bounds unchanged on a retry.
            return getInLen(head, tail					    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Takes a 64-bit value written as an IDL long long and returns a short sequence. Unlike the
     * head/tail variant, it declares no user exception.
     */
    public short[] gtInLen(long __set) {
        InputStream in = null;
        try {
            OutputStream out = _request("gtInLen", true);
            // write_longlong sends all 64 bits of __set; the IDL long writes used elsewhere carry
            // only 32.
            out.write_longlong(__set);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // With no declared exception there is no id check, so even an EwcNonExist raised by
            // the server reaches the caller as a MARSHAL carrying that id.
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtInLen(__set    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and a short index and reads back one boolean. The short parameter is named in, so
     * the reply stream is held in _in instead.
     */
    public boolean getIn(short ewc, short in) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        // Named _in only because the parameter in already takes that name in this scope; it plays
        // the same role as in the other methods.
        InputStream _in = null;
        try {
            OutputStream out = _request("getIn", true);
            out.write_short(ewc);
            // This writes the short parameter in, not a stream; the renaming of the local keeps
            // the two apart.
            out.write_short(in);
            _in = _invoke(out);
            // read_boolean reads the single boolean octet of the reply.
            boolean result = _in.read_boolean();
            return result;
        } catch (ApplicationException ex) {
            // The exception body is read from _in, which is also the variable the finally block
            // releases, so both paths agree on which stream to release.
            _in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(_in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getIn(ewc, in	    );
        } finally {
            // Releases _in, the stream variable, and not the short parameter in.
            _releaseReply(_in);
        }
    }
    
    /**
     * Mirrors getIn, with back as the second short: two shorts go out and one boolean comes back.
     */
    public boolean getBack(short ewc, short back) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getBack", true);
            out.write_short(ewc);
            out.write_short(back);
            in = _invoke(out);
            boolean result = in.read_boolean();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getBack(ewc, back    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Same request and reply shape as getInLen, using the operation name getAOutLen: head and tail
     * shorts go out, and a short sequence comes back.
     */
    public short[] getAOutLen(short head, short tail) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getAOutLen", true);
            out.write_short(head);
            out.write_short(tail);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // Retries with the same head and tail.
            return getAOutLen(head, tail					        );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Same shape as gtInLen, under the name gtAOutLen: one long long out, a short sequence back,
     * and every user exception turned into a MARSHAL.
     */
    public short[] gtAOutLen(long __set) {
        InputStream in = null;
        try {
            OutputStream out = _request("gtAOutLen", true);
            out.write_longlong(__set);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No EwcNonExist mapping here either, because the signature declares none.
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtAOutLen(__set    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * A void operation that sends three shorts and reads nothing. Because the request was created
     * with true, _invoke still waits for the server's reply, so a server-side EwcNonExist is
     * reported to the caller.
     */
    public void sAOut(short ewc, short ref, short value) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("sAOut", true);
            out.write_short(ewc);
            out.write_short(ref);
            // The arguments go out as ewc, ref, value in that order; value travels as a full
            // 16-bit short.
            out.write_short(value);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // A void retry only re-sends and returns nothing. Any exception from the retry
            // propagates through this frame.
            sAOut(ewc, ref, value    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Writes ewc and head as shorts, then the whole valSet array as one short sequence, and
     * expects no return value.
     */
    public void setAOut(short ewc, short head, short valSet[]) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("setAOut", true);
            out.write_short(ewc);
            out.write_short(head);
            // The sequence carries its own length, so the server learns how many values follow
            // from the array itself, not from a separate count argument.
            cz.cysaza.shs.allcomplib.common.ShortSeqHelper.write(out,valSet);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // Re-sends the same array reference on a retry, so changes made to valSet in the
            // meantime would be sent.
            setAOut(ewc, head, valSet    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Like setAOut, except that the second argument is an int written as a 32-bit IDL long instead
     * of a short head.
     */
    public void stAOut(short ewc, int __set, short valSet[]) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("stAOut", true);
            out.write_short(ewc);
            // write_long sends 32 bits, which is narrower than the long long __set used by the gt*
            // queries.
            out.write_long(__set);
            cz.cysaza.shs.allcomplib.common.ShortSeqHelper.write(out,valSet);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            stAOut(ewc, __set, valSet    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and ref and reads back one short. This matches the value width that sAOut writes.
     */
    public short gAOut(short ewc, short ref) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gAOut", true);
            out.write_short(ewc);
            out.write_short(ref);
            in = _invoke(out);
            // read_short consumes exactly the 16-bit reply value.
            short result = in.read_short();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gAOut(ewc, ref    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and head as shorts and len as one octet, and reads back a short sequence.
     */
    public short[] getAOut(short ewc, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getAOut", true);
            out.write_short(ewc);
            out.write_short(head);
            // An octet is unsigned on the wire while a Java byte is signed, so the same 8 bits are
            // sent. For example, a len of -1 goes out as octet 0xFF, which reads as 255 if the
            // server treats it as unsigned.
            out.write_octet(len);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            // The returned array length is whatever the server's sequence says, not necessarily
            // len.
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getAOut(ewc, head, len    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Same head/tail request and short sequence reply as getInLen and getAOutLen, under the name
     * getOutLen.
     */
    public short[] getOutLen(short head, short tail) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getOutLen", true);
            out.write_short(head);
            out.write_short(tail);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getOutLen(head, tail					        );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * The long long query for this group; any user exception becomes a MARSHAL because none is
     * declared.
     */
    public short[] gtOutLen(long __set) {
        InputStream in = null;
        try {
            OutputStream out = _request("gtOutLen", true);
            out.write_longlong(__set);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtOutLen(__set    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Like sAOut, but the value is a single octet instead of a short, so only its 8 bits are sent.
     */
    public void sOut(short ewc, short ref, byte value) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("sOut", true);
            out.write_short(ewc);
            out.write_short(ref);
            // Writes the byte's bits unchanged; -1 and 255 are indistinguishable once sent.
            out.write_octet(value);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            sOut(ewc, ref, value    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Like setAOut, but the values go out as a byte sequence through ByteSeqHelper.
     */
    public void setOut(short ewc, short head, byte valSet[]) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("setOut", true);
            out.write_short(ewc);
            out.write_short(head);
            // The length prefix written by the helper tells the server how many octets follow.
            cz.cysaza.shs.allcomplib.common.ByteSeqHelper.write(out,valSet);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setOut(ewc, head, valSet    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Pairs ewc with a 32-bit int __set and a byte sequence. It has the same shape as stAOut, but
     * with octets instead of shorts.
     */
    public void stOut(short ewc, int __set, byte valSet[]) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("stOut", true);
            out.write_short(ewc);
            out.write_long(__set);
            cz.cysaza.shs.allcomplib.common.ByteSeqHelper.write(out,valSet);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            stOut(ewc, __set, valSet    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and ref and reads back one octet as a Java byte.
     */
    public byte gOut(short ewc, short ref) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gOut", true);
            out.write_short(ewc);
            out.write_short(ref);
            in = _invoke(out);
            // read_octet returns a signed Java byte, so an octet value of 200 shows up here as
            // -56. Callers wanting 0..255 must mask it with 0xFF.
            byte result = in.read_octet();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gOut(ewc, ref    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Takes the same ewc, head and len arguments as getAOut, but the reply is a byte sequence
     * instead of a short sequence.
     */
    public byte[] getOut(short ewc, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getOut", true);
            out.write_short(ewc);
            out.write_short(head);
            out.write_octet(len);
            in = _invoke(out);
            // Each element carries the same sign caveat as gOut: octets above 127 read as negative
            // bytes.
            byte $result[] = cz.cysaza.shs.allcomplib.common.ByteSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getOut(ewc, head, len    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Another head/tail request that returns a short sequence, under the name getAInLen.
     */
    public short[] getAInLen(short head, short tail) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getAInLen", true);
            out.write_short(head);
            out.write_short(tail);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getAInLen(head, tail					       );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * The long long query that returns a short sequence, with no declared user exception.
     */
    public short[] gtAInLen(long __set) {
        InputStream in = null;
        try {
            OutputStream out = _request("gtAInLen", true);
            out.write_longlong(__set);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtAInLen(__set    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and ref and reads back a 16-bit short.
     */
    public short gAIn(short ewc, short ref) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gAIn", true);
            out.write_short(ewc);
            out.write_short(ref);
            in = _invoke(out);
            short result = in.read_short();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gAIn(ewc, ref    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends four values in the order start, end, head, len, as three shorts and one octet, and
     * reads back a short sequence. Unlike getAOut, it takes no ewc argument.
     */
    public short[] getAIn(short start, short end, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getAIn", true);
            out.write_short(start);
            out.write_short(end);
            out.write_short(head);
            // len goes out as an octet, with the same signed-to-unsigned bit carry-over described
            // for getAOut.
            out.write_octet(len);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getAIn(start, end, head, len			    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Starts with a 64-bit long long, then head and len. Unlike the one-argument gt* methods, it
     * declares EwcNonExist and maps it through the helper.
     */
    public short[] gtAIn(long __set, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gtAIn", true);
            out.write_longlong(__set);
            out.write_short(head);
            out.write_octet(len);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // This check is present here even though the other long long queries such as gtAInLen
            // have none; the difference follows the throws clause.
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // Retries with all three arguments unchanged.
            return gtAIn(__set, head, len);
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * A head/tail request that returns a short sequence, under the operation name getTInLen.
     */
    public short[] getTInLen(short head, short tail) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getTInLen", true);
            out.write_short(head);
            out.write_short(tail);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getTInLen(head, tail					     );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * One long long goes out and a short sequence comes back; every user exception is reported as
     * a MARSHAL.
     */
    public short[] gtTInLen(long __set) {
        InputStream in = null;
        try {
            OutputStream out = _request("gtTInLen", true);
            out.write_longlong(__set);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtTInLen(__set    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and ref and reads back a 32-bit IDL long as a Java int. This is wider than the
     * short returned by gAIn.
     */
    public int gTIn(short ewc, short ref) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gTIn", true);
            out.write_short(ewc);
            out.write_short(ref);
            in = _invoke(out);
            int result = in.read_long();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gTIn(ewc, ref    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Same four-argument request as getAIn, but the reply is an int sequence read through
     * IntSeqHelper.
     */
    public int[] getTIn(short start, short end, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getTIn", true);
            out.write_short(start);
            out.write_short(end);
            out.write_short(head);
            out.write_octet(len);
            in = _invoke(out);
            int $result[] = cz.cysaza.shs.allcomplib.common.IntSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getTIn(start, end, head, len			    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Same arguments as gtAIn, with an int sequence instead of a short sequence as the reply.
     */
    public int[] gtTIn(long __set, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gtTIn", true);
            out.write_longlong(__set);
            out.write_short(head);
            out.write_octet(len);
            in = _invoke(out);
            int $result[] = cz.cysaza.shs.allcomplib.common.IntSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtTIn(__set, head, len);
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * A head/tail request that returns a short sequence, under the operation name getLInLen.
     */
    public short[] getLInLen(short head, short tail) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getLInLen", true);
            out.write_short(head);
            out.write_short(tail);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getLInLen(head, tail					     );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * The long long query for this group, with no user exception declared and so no EwcNonExist
     * mapping.
     */
    public short[] gtLInLen(long __set) {
        InputStream in = null;
        try {
            OutputStream out = _request("gtLInLen", true);
            out.write_longlong(__set);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtLInLen(__set    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and ref and reads back a 64-bit IDL long long into a Java long.
     */
    public long gLIn(short ewc, short ref) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gLIn", true);
            out.write_short(ewc);
            out.write_short(ref);
            in = _invoke(out);
            // read_longlong consumes 8 bytes of the reply, which is the widest scalar any
            // operation here returns.
            long result = in.read_longlong();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gLIn(ewc, ref    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Four-argument request like getAIn, with a long sequence as the reply, read through
     * LongSeqHelper.
     */
    public long[] getLIn(short start, short end, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getLIn", true);
            out.write_short(start);
            out.write_short(end);
            out.write_short(head);
            out.write_octet(len);
            in = _invoke(out);
            long $result[] = cz.cysaza.shs.allcomplib.common.LongSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getLIn(start, end, head, len			    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * long long, short and octet go out in that order, and a long sequence comes back. EwcNonExist
     * is mapped as declared.
     */
    public long[] gtLIn(long __set, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gtLIn", true);
            out.write_longlong(__set);
            out.write_short(head);
            out.write_octet(len);
            in = _invoke(out);
            long $result[] = cz.cysaza.shs.allcomplib.common.LongSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtLIn(__set, head, len);
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * A head/tail request that returns a short sequence, under the operation name getStLen.
     */
    public short[] getStLen(short head, short tail) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getStLen", true);
            out.write_short(head);
            out.write_short(tail);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getStLen(head, tail					     );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * The long long query that returns a short sequence, with every user exception turned into a
     * MARSHAL.
     */
    public short[] gtStLen(long __set) {
        InputStream in = null;
        try {
            OutputStream out = _request("gtStLen", true);
            out.write_longlong(__set);
            in = _invoke(out);
            short $result[] = cz.cysaza.shs.allcomplib.common.ShortSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtStLen(__set    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and ref and reads one StInt structure through StIntHelper, which consumes the
     * struct's fields from the reply.
     */
    public StInt gSt(short ewc, short ref) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gSt", true);
            out.write_short(ewc);
            out.write_short(ref);
            in = _invoke(out);
            StInt result = cz.cysaza.shs.allcomplib.transducers.StIntHelper.read(in);
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gSt(ewc, ref    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Four-argument request like getAIn; the reply is a sequence of StInt structures read through
     * StIntSeqHelper.
     */
    public StInt[] getSt(short start, short end, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getSt", true);
            out.write_short(start);
            out.write_short(end);
            out.write_short(head);
            out.write_octet(len);
            in = _invoke(out);
            StInt $result[] = cz.cysaza.shs.allcomplib.transducers.StIntSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getSt(start, end, head, len			    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Same request and reply types as gSt; only the operation name differs, so the server selects
     * a different operation.
     */
    public StInt gNSt(short ewc, short ref) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gNSt", true);
            out.write_short(ewc);
            out.write_short(ref);
            in = _invoke(out);
            StInt result = cz.cysaza.shs.allcomplib.transducers.StIntHelper.read(in);
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gNSt(ewc, ref    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Same shape as getSt under the name getNSt: start, end, head and len go out, and a StInt
     * sequence comes back.
     */
    public StInt[] getNSt(short start, short end, short head, byte len) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getNSt", true);
            out.write_short(start);
            out.write_short(end);
            out.write_short(head);
            out.write_octet(len);
            in = _invoke(out);
            StInt $result[] = cz.cysaza.shs.allcomplib.transducers.StIntSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getNSt(start, end, head, len			    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends a single ewc short and reads back one EwcData structure through its helper.
     */
    public EwcData gEwcData(short ewc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("gEwcData", true);
            out.write_short(ewc);
            in = _invoke(out);
            EwcData result = cz.cysaza.shs.allcomplib.transducers.EwcDataHelper.read(in);
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gEwcData(ewc    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends head and tail and reads back a sequence of EwcData structures. The array length is set
     * by the server's reply.
     */
    public EwcData[] getEwcData(short head, short tail) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getEwcData", true);
            out.write_short(head);
            out.write_short(tail);
            in = _invoke(out);
            EwcData $result[] = cz.cysaza.shs.allcomplib.transducers.EwcDataSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getEwcData(head, tail					);
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends head and tail as shorts, then __set as a 32-bit IDL long, and reads back an int
     * sequence.
     */
    public int[] getId(short head, short tail, int __set) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getId", true);
            out.write_short(head);
            out.write_short(tail);
            // Written last, after both shorts, to match the order in the signature; the server
            // reads the arguments in that same order.
            out.write_long(__set);
            in = _invoke(out);
            int $result[] = cz.cysaza.shs.allcomplib.common.IntSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getId(head, tail, __set			        );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends a long long and then an int, and reads back an int sequence. No user exception is
     * declared, so every ApplicationException becomes a MARSHAL.
     */
    public int[] gtId(long __set, int id) {
        InputStream in = null;
        try {
            OutputStream out = _request("gtId", true);
            out.write_longlong(__set);
            out.write_long(id);
            in = _invoke(out);
            int $result[] = cz.cysaza.shs.allcomplib.common.IntSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            // Named id_ because the int parameter already uses the name id; it holds the
            // repository id of the exception, not that parameter.
            String id_ = ex.getId();
            throw new MARSHAL(id_);
        } catch (RemarshalException rm) {
            return gtId(__set, id    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and reads a single IDL string from the reply with read_string.
     */
    public String getString(short ewc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getString", true);
            out.write_short(ewc);
            in = _invoke(out);
            String result = in.read_string();
            return result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getString(ewc    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends only an int sequence, with no ewc or other leading argument, and expects no return
     * value. EwcNonExist can still come back from the server.
     */
    public void setOuts(int $setOut[]) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("setOuts", true);
            cz.cysaza.shs.allcomplib.common.IntSeqHelper.write(out,$setOut);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // Re-sends the same array reference on a retry.
            setOuts($setOut    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and reads a sequence of string sequences into a two-dimensional array through
     * String2SeqHelper. The inner arrays may differ in length.
     */
    public String[][] roles(short ewc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("roles", true);
            out.write_short(ewc);
            in = _invoke(out);
            String $result[][] = cz.cysaza.shs.allcomplib.transducers.String2SeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return roles(ewc    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends head and tail and reads back a byte sequence. Elements above 127 read as negative Java
     * bytes.
     */
    public byte[] getS(short head, short tail) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("getS", true);
            out.write_short(head);
            out.write_short(tail);
            in = _invoke(out);
            byte $result[] = cz.cysaza.shs.allcomplib.common.ByteSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return getS(head, tail					  );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends a single long long and reads back a byte sequence, mapping every user exception to a
     * MARSHAL.
     */
    public byte[] gtS(long __set) {
        InputStream in = null;
        try {
            OutputStream out = _request("gtS", true);
            out.write_longlong(__set);
            in = _invoke(out);
            byte $result[] = cz.cysaza.shs.allcomplib.common.ByteSeqHelper.read(in);
            return $result;
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            return gtS(__set    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Writes net as one octet, then ids as an int sequence, and reads nothing back.
     */
    public void setHwIds(byte net, int ids[]) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("setHwIds", true);
            out.write_octet(net);
            // The sequence length comes from ids.length, so the server sees exactly as many ids as
            // the array holds.
            cz.cysaza.shs.allcomplib.common.IntSeqHelper.write(out,ids);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setHwIds(net, ids    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Same layout as setHwIds: net as an octet, then types as a byte sequence instead of an int
     * sequence.
     */
    public void setTypes(byte net, byte types[]) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("setTypes", true);
            out.write_octet(net);
            cz.cysaza.shs.allcomplib.common.ByteSeqHelper.write(out,types);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            setTypes(net, types    );
        } finally {
            _releaseReply(in);
        }
    }
    
    /**
     * Sends ewc and then ntc, marshalled by NoticeHelper.write, and expects no return value beyond
     * a possible EwcNonExist.
     */
    public void registerNotice(short ewc, Notice ntc) throws cz.cysaza.shs.allcomplib.transducers.EwcNonExist {
        InputStream in = null;
        try {
            OutputStream out = _request("registerNotice", true);
            out.write_short(ewc);
            // NoticeHelper decides how the Notice argument is encoded. It must run after ewc has
            // been written so the server reads the arguments in order.
            NoticeHelper.write(out, ntc);
            in = _invoke(out);
        } catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            if (id.equals("IDL:transducers/EwcNonExist:1.0"))
                throw cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper.read(in);
            throw new MARSHAL(id);
        } catch (RemarshalException rm) {
            // Re-sends the same Notice on a retry.
            registerNotice(ewc, ntc    );
        } finally {
            _releaseReply(in);
        }
    }
    
    // Type-unspecific Object operations
    
    private static String[] __ids = {
        "IDL:transducers/EwcAccess:1.0"};
    
    /**
     * Returns the repository ids this stub reports as its types. It hands back a clone so a caller
     * who edits the array cannot change the shared static one.
     */
    public String[] _ids() {
        return (String[])__ids.clone();
    }
    
    /**
     * Java serialization hook that rebuilds the stub from the single UTF string written by
     * writeObject. It converts that string back to an object reference through a freshly
     * initialised ORB and installs the reference's delegate on this instance.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
        // Reads exactly what writeObject wrote, one UTF string holding the stringified reference,
        // so the two methods must keep the same format.
        String str = s.readUTF();
        String[] args = null;
        java.util.Properties props = null;
        // Null args and properties make ORB.init use its default configuration.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        try {
            org.omg.CORBA.Object obj = orb.string_to_object(str);
            // Only the delegate is taken from the converted object; this deserialized instance
            // then forwards all calls through it.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _set_delegate(delegate);
        } finally {
            // The temporary ORB is destroyed in finally whether or not the string could be
            // converted.
            orb.destroy();
        }
    }
    
    /**
     * Serialization counterpart of readObject. Instead of any fields, it writes the stub's
     * stringified object reference as one UTF string.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        String[] args = null;
        java.util.Properties props = null;
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
        try {
            // object_to_string needs this stub to already have a delegate, since the reference it
            // describes comes from that delegate.
            String str = orb.object_to_string(this);
            // writeUTF throws UTFDataFormatException if the encoded string exceeds 65535 bytes, so
            // a very long stringified reference cannot be serialized this way.
            s.writeUTF(str);
        } finally {
            // Destroys the temporary ORB even when writing to the stream fails.
            orb.destroy();
        }
    }
}
