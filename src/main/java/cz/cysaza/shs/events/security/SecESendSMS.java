/*
 * Sends a text message when the security event is called. call starts a new thread that fills in
 * the trigger description, strips diacritics, waits out delay in 100 ms steps and then sends the
 * text through the GSM device to phoneNumber. interrupt only raises a flag that the waiting thread
 * polls, so it can stop a send only while that delay is still running. update does nothing.
 */
package cz.cysaza.shs.events.security;

import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.GSM;
import cz.cysaza.shs.events.EventConditions;
import cz.cysaza.shs.events.SecurityEvent;
import cz.cysaza.shs.events.SecurityEventType;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.StringEncDec;
import cz.cysaza.shs.util.TimeHourMinute;

import java.io.IOException;
import java.text.Normalizer;
import java.util.List;

public class SecESendSMS extends SecurityEvent {
    private GSM gsm;
    private String phoneNumber, message;
    private ControlUnit firstTrigger;
    private long delay;
    
    /**
     * volatile, so the sending thread sees a flag that is set from another thread; one flag is
     * shared by every pending send of this instance.
     */
    private volatile boolean interrupted;
    
    
    public SecESendSMS(GSM gsm, SecurityEventType type, int securityId, Metadata metadata, EventConditions conditions) {
        super(type, securityId, metadata, conditions);
        this.gsm = gsm;
        this.phoneNumber = this.metadata.getString("phoneNumber", "");
        this.message = this.metadata.getString("message", "SmartHouse suspicious activity!");
        this.delay = this.metadata.getLong("delay", 0L);
        this.firstTrigger = null;
        
        interrupted = false;
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Metody">
    public void setFirstTrigger(ControlUnit firstTrigger) {
        this.firstTrigger = firstTrigger;
    }
    
    
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        // When the metadata gives no phone number, call returns and nothing is sent.
        if (phoneNumber.equals("")) return;

        // Resetting the flag here stops an earlier interrupt from cancelling this send.
        interrupted = false;
        
        new Thread(() -> {
            // formatovani zpravy
            String msg = message;
            // The placeholder stays in the text when no first trigger has been set.
            if (firstTrigger != null) msg = msg.replace("%firstTriggerDescription%", StringEncDec.decode(firstTrigger.getDescription()));
            
            // odstranit z textu vsechny hacky a carky
            msg = Normalizer.normalize(msg, Normalizer.Form.NFD);
            // NFD decomposition splits accented letters into a base letter plus combining marks,
            // so removing the marks turns, for example, "č" into "c".
            msg = msg.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");

            // Only whole 100 ms periods are counted. A delay of 2550 gives 25 sleeps, about 2500
            // ms. A delay under 100 gives none, so the message goes out at once and cannot be
            // interrupted.
            long numOfPeriodsTime = (long)(delay / 100.0);
            for (int i = 0; i < numOfPeriodsTime; ++i) {
                try {
                    Thread.sleep(100);
                    if (interrupted) return;
                } catch (InterruptedException e) {
                    // An interrupted sleep is logged and the loop moves on to the next period.
                    Messages.warning("Could not sleep a thread!");
                    Messages.warning(Messages.getStackTrace(e));
                }
            }
            
            try {
                gsm.setCMGF(1);
                gsm.sendMessage(phoneNumber, msg);
            } catch (IOException | InterruptedException e) {
                // A failed send is only logged; nothing tries it again.
                Messages.error(Messages.getStackTrace(e));
            }
            
        }).start(); // konec vlakna
    }
    
    @Override
    public void interrupt() {
        interrupted = true;
    }
    
    @Override
    public void update() {}
    // </editor-fold>
}
