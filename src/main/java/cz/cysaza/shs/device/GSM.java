package cz.cysaza.shs.device;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * GSM modem na sériové lince, ovládaný AT příkazy. Každý příkaz čeká na odpověď modemu
 * (OK, výzvu &gt; nebo ERROR).
 */
public class GSM {
    
    /**
     * Jak dlouho se čeká na odpověď modemu (ms).
     */
    private static final long ANSWER_TIMEOUT = 10000L;
    
    /**
     * Ctrl-Z ukončuje text zprávy.
     */
    private static final char CTRL_Z = 26;
    
    private final short id;
    private final String device;
    
    /**
     * @param id ID modemu, jak ho uvádějí bezpečnostní události.
     * @param device Cesta k sériovému zařízení modemu.
     */
    public GSM(short id, String device) {
        this.id = id;
        this.device = device;
    }
    
    public short getId() {
        return id;
    }
    
    /**
     * Nastaví formát zpráv (0 PDU, 1 text).
     */
    public synchronized void setCMGF(int mode) throws IOException, InterruptedException {
        // The port is opened and closed for every call. `synchronized` keeps one command sequence
        // at a time on this modem object.
        try (RandomAccessFile port = new RandomAccessFile(device, "rw")) {
            command(port, "AT+CMGF=" + mode + "\r", "OK");
        }
    }
    
    /**
     * Odešle textovou zprávu.
     */
    public synchronized void sendMessage(String number, String text) throws IOException, InterruptedException {
        try (RandomAccessFile port = new RandomAccessFile(device, "rw")) {
            // The modem must show the `>` prompt before the text may be sent.
            command(port, "AT+CMGS=\"" + number + "\"\r", ">");
            // Ctrl-Z ends the text, and the modem confirms sending with OK.
            command(port, text + CTRL_Z, "OK");
        }
    }
    
    private void command(RandomAccessFile port, String command, String expected) throws IOException, InterruptedException {
        // ISO-8859-1 writes one byte per character. Characters outside it are sent as '?'.
        port.write(command.getBytes(StandardCharsets.ISO_8859_1));
        
        FileInputStream in = new FileInputStream(port.getFD());
        StringBuilder answer = new StringBuilder();
        // Every command gets its own 10-second deadline.
        long deadline = System.currentTimeMillis() + ANSWER_TIMEOUT;
        while (System.currentTimeMillis() < deadline) {
            int available = in.available();
            if (available == 0) {
                // `available` does not block, so the loop polls every 20 ms until bytes arrive.
                Thread.sleep(20);
                continue;
            }
            byte[] buffer = new byte[available];
            int read = in.read(buffer);
            answer.append(new String(buffer, 0, read, StandardCharsets.ISO_8859_1));
            
            // Modem může příkaz opakovat (echo), proto se hledají jen celé řádky odpovědi.
            for (String line : answer.toString().split("[\r\n]+")) {
                line = line.trim();
                // On every line an error is checked before the expected answer, so an ERROR line
                // always wins.
                if (line.equals("ERROR") || line.startsWith("+CMS ERROR")) {
                    throw new IOException("GSM " + id + " answered " + line + " to " + command.trim());
                }
                // Prefix match: `>` also matches a prompt line followed by a space.
                if (line.startsWith(expected)) return;
            }
        }
        // Running out of time without OK, `>` or an error throws as well.
        throw new IOException("GSM " + id + " did not answer " + command.trim());
    }
}
