/*
 * Fires a security response on one control unit. When the conditions hold, call queues a switch to
 * stateOn after delay and a switch to stateOff after delay + duration, both tagged with the
 * event's uniqueId. The control unit runs these queued changes, so update has nothing to do.
 * interrupt calls clearStateChanges with that id and then forces stateOff.
 */
package cz.cysaza.shs.events.security;

import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.StateParams;
import cz.cysaza.shs.events.EventConditions;
import cz.cysaza.shs.events.SecurityEvent;
import cz.cysaza.shs.events.SecurityEventType;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

public class SecEOrdinary extends SecurityEvent {
    /**
     * These initializers run after super(...) returns, so they read the metadata the superclass
     * constructor stored.
     */
    private long delay = this.metadata.getLong(       "delay", 0L);
    private long duration = this.metadata.getLong(    "duration", 3600000L);
    private short stateOn = this.metadata.getShort(   "stateOn", (short)1);
    private short stateOff = this.metadata.getShort(  "stateOff", (short)0);
    
    protected final ControlUnit controlUnit;
    
    
    public SecEOrdinary(ControlUnit controlUnit, SecurityEventType type, int securityId, Metadata metadata, EventConditions conditions) {
        super(type, securityId, metadata, conditions);
        this.controlUnit = controlUnit;
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Metody">
    @Override
    public void interrupt() {
        controlUnit.clearStateChanges(uniqueId);
        controlUnit.changeState(new StateParams(uniqueId, stateOff));
    }
    
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        if (conditions.isTrue(CUs, sunrise, sunset)) {
            // With the defaults, delay 0 and duration 3600000, the unit turns on at once and off
            // one hour later.
            controlUnit.changeState(new StateParams(uniqueId, stateOn), delay);
            controlUnit.changeState(new StateParams(uniqueId, stateOff), delay + duration);
        }
    }
    
    @Override
    public void update() {}
    // </editor-fold>
}
