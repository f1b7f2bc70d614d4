/*
 * STAND-IN, not the real EWC service: a plain program that lets the server run without the EWC
 * modules. It serves EwcAccess over CORBA under corbaloc::localhost:<port>/EwcAccess and holds, in
 * memory, 32 input bits, outputs, analog outputs and T inputs of each EWC named on its command
 * line. It answers only the operations the server calls (gtId, getIn, sOut, sAOut, gTIn); an EWC
 * it does not hold raises EwcNonExist.
 *
 * Run (after mvn package):
 *   java -cp "target/classes:target/lib/*" stubs/EwcStandIn.java <port> <ewc id>...
 * Standard input changes what a person would change:
 *   in <ewc> <input> <0|1>        sets an input bit
 *   temp <ewc> <input> <tenths>   sets a T input in tenths of a degree Celsius (215 is 21.5)
 * Every output write it receives is printed: sOut <ewc> <output> <value>, sAOut <ewc> <output> <value>.
 */

import cz.cysaza.shs.allcomplib.common.IntSeqHelper;
import cz.cysaza.shs.allcomplib.transducers.EwcAccessHelper;
import cz.cysaza.shs.allcomplib.transducers.EwcNonExist;
import cz.cysaza.shs.allcomplib.transducers.EwcNonExistHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

public class EwcStandIn extends Servant implements InvokeHandler {

    static class Ewc {
        final boolean[] in = new boolean[32];
        final byte[] out = new byte[32];
        final short[] aOut = new short[32];
        final int[] tIn = new int[32];
    }

    private final Map<Short, Ewc> ewcs = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        EwcStandIn standIn = new EwcStandIn();
        for (int i = 1; i < args.length; i++) standIn.ewcs.put(Short.parseShort(args[i]), new Ewc());

        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerPort", args[0]);
        ORB orb = ORB.init(new String[0], props);
        POA rootPoa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        rootPoa.the_POAManager().activate();
        org.omg.CORBA.Object ref = rootPoa.servant_to_reference(standIn);
        ((com.sun.corba.ee.impl.orb.ORBImpl) orb).register_initial_reference("EwcAccess", ref);
        System.out.println("EWC stand-in serving EWCs " + standIn.ewcs.keySet() + " at corbaloc::localhost:" + args[0] + "/EwcAccess");

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null) {
            String[] w = line.trim().split("\\s+");
            try {
                synchronized (standIn) {
                    Ewc ewc = standIn.ewc(Short.parseShort(w[1]));
                    int index = Integer.parseInt(w[2]);
                    if (w[0].equals("in")) ewc.in[index] = w[3].equals("1");
                    else if (w[0].equals("temp")) ewc.tIn[index] = Integer.parseInt(w[3]);
                    else System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException | EwcNonExist e) {
                System.out.println("usage: in <ewc> <input> <0|1> | temp <ewc> <input> <tenths>");
            }
        }
        orb.run();
    }

    private Ewc ewc(short id) throws EwcNonExist {
        Ewc ewc = ewcs.get(id);
        if (ewc == null) throw new EwcNonExist("no such EWC", id);
        return ewc;
    }

    @Override
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return new String[] {EwcAccessHelper.id()};
    }

    @Override
    public synchronized OutputStream _invoke(String method, InputStream in, ResponseHandler handler) {
        try {
            OutputStream out;
            switch (method) {
                case "gtId": {
                    long mask = in.read_longlong();
                    in.read_long(); // requested property: HALL
                    int[] halls = new int[Long.bitCount(mask)];
                    int counter = 0;
                    for (int id = 1; id <= 64; id++) {
                        if ((mask & (1L << (id - 1))) == 0) continue;
                        Ewc ewc = ewcs.get((short) id);
                        for (int bit = 0; ewc != null && bit < 32; bit++) {
                            if (ewc.in[bit]) halls[counter] |= 1 << bit;
                        }
                        counter++;
                    }
                    out = handler.createReply();
                    IntSeqHelper.write(out, halls);
                    return out;
                }
                case "getIn": {
                    Ewc ewc = ewc(in.read_short());
                    boolean value = ewc.in[in.read_short()];
                    out = handler.createReply();
                    out.write_boolean(value);
                    return out;
                }
                case "gTIn": {
                    Ewc ewc = ewc(in.read_short());
                    int value = ewc.tIn[in.read_short()];
                    out = handler.createReply();
                    out.write_long(value);
                    return out;
                }
                case "sOut": {
                    short id = in.read_short();
                    short output = in.read_short();
                    byte value = in.read_octet();
                    ewc(id).out[output] = value;
                    System.out.println("sOut " + id + " " + output + " " + value);
                    return handler.createReply();
                }
                case "sAOut": {
                    short id = in.read_short();
                    short output = in.read_short();
                    short value = in.read_short();
                    ewc(id).aOut[output] = value;
                    System.out.println("sAOut " + id + " " + output + " " + value);
                    return handler.createReply();
                }
                default:
                    throw new BAD_OPERATION(method);
            }
        } catch (EwcNonExist e) {
            OutputStream out = handler.createExceptionReply();
            EwcNonExistHelper.write(out, e);
            return out;
        }
    }
}
