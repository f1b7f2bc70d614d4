/*
 * Blinks a control unit as a security response. When its conditions hold, call queues stateOn
 * after delay and records when the first toggle and the end are due; each later update polls the
 * clock and flips the unit between stateOn and stateOff until timeStop. The active flag links the
 * two: update does nothing until call sets it, and both the end of the window and interrupt clear
 * it and force stateOff. Every change carries uniqueId, which clearStateChanges uses on both
 * exits.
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

public class SecESwitching extends SecurityEvent {
    private long delay = this.metadata.getLong(     "delay", 0L);
    private long duration = this.metadata.getLong(  "duration", 3600000L);
    
    private long timeOn = this.metadata.getLong(    "timeOn", 1000L);
    private long timeOff = this.metadata.getLong(   "timeOff", 1000L);
    private long timeChange, timeStop;
    
    private short stateOn = this.metadata.getShort(   "stateOn", (short)1);
    private short stateOff = this.metadata.getShort(  "stateOff", (short)0);
    
    private boolean active;
    
    protected final ControlUnit controlUnit;
    
    
    public SecESwitching(ControlUnit controlUnit, SecurityEventType type, int securityId, Metadata metadata, EventConditions conditions) {
        super(type, securityId, metadata, conditions);
        this.controlUnit = controlUnit;
        
        active = false;
        timeChange = 0;
        timeStop = 0;
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Metody">
    @Override
    public void interrupt() {
        active = false;
        
        controlUnit.clearStateChanges(uniqueId);
        controlUnit.changeState(new StateParams(uniqueId, stateOff));
    }
    
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        if (conditions.isTrue(CUs, sunrise, sunset)) {
            active = true;

            controlUnit.changeState(new StateParams(uniqueId, stateOn), delay);

            // delay is added so the first toggle waits for the queued stateOn; with delay 2000 and
            // timeOn 1000 the first toggle comes 3000 ms after the call.
            timeChange = System.currentTimeMillis() + delay + timeOn;
            // With the defaults the blinking stops one hour after the delay ends. Calling again
            // while active restarts both times.
            timeStop = System.currentTimeMillis() + (delay + duration);
        }
    }
    
    @Override
    public void update() {
        if (!active) return;
        
        // ukonci bezpecnostni udalost
        if (System.currentTimeMillis() >= timeStop) {
            // Clearing active first makes every later update return at once.
            active = false;
            controlUnit.clearStateChanges(uniqueId);
            controlUnit.changeState(new StateParams(uniqueId, stateOff));
        }
        else {
            // prepni stav controlUnit ? (jestli uz je cas)
            if (System.currentTimeMillis() >= timeChange) {
                // The next wait depends on the state being entered: switching off sets the next
                // change timeOff later, switching on sets it timeOn later. A state that is neither
                // counts as off.
                if (controlUnit.getState() == stateOn) {
                    timeChange = System.currentTimeMillis() + timeOff;
                    controlUnit.changeState(new StateParams(uniqueId, stateOff));
                }
                else {
                    timeChange = System.currentTimeMillis() + timeOn;
                    controlUnit.changeState(new StateParams(uniqueId, stateOn));
                }
            }
        }
    }
    // </editor-fold>
}
