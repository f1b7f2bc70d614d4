/*
 * Makes a trigger control unit act as a push button for a target. A call goes ahead only when
 * neither unit is blocked and the trigger is at triggerEdge. It may first schedule blocking
 * windows for both units, then toggles the target: on through the activation conditions, or off
 * through the deactivation conditions. Each call that passes these checks ends by setting the
 * target's control source to SOLID_STATE and calling setTimerEventEnd, even when the conditions
 * stopped the toggle.
 */
package cz.cysaza.shs.events.trigger;

import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.StateParams;
import cz.cysaza.shs.device.ewc.ControlSource;
import cz.cysaza.shs.events.EventConditions;
import cz.cysaza.shs.events.TriggerEvent;
import cz.cysaza.shs.events.TriggerEventType;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

public class TEButton extends TriggerEvent {
    /**
     * With the default of 1, only a trigger state of 1 reacts, so the opposite edge of the same
     * press is ignored.
     */
    private short triggerEdge = this.metadata.getShort("triggerEdge", (short)1);
    
    private long delayTurnOn = this.metadata.getLong(               "delayTurnOn", 0L);
    private long delayTurnOff = this.metadata.getLong(              "delayTurnOff", 0L);
    private long triggerBlocking = this.metadata.getLong(           "triggerBlocking", 0L);
    private long targetBlocking = this.metadata.getLong(            "targetBlocking", 0L);
    private long triggerBlockingDelay = this.metadata.getLong(      "triggerBlockingDelay", 0L);
    private long targetBlockingDelay = this.metadata.getLong(       "targetBlockingDelay", 0L);
    private boolean blockMotionSensor = this.metadata.getBoolean(   "blockMotionSensor", false);
    
    
    public TEButton(ControlUnit trigger, ControlUnit target, TriggerEventType type, Metadata metadata, EventConditions activationConditions, EventConditions deactivationConditions, MysqlConnectionParams dbParams) {
        super(trigger, target, type, metadata, activationConditions, deactivationConditions, dbParams);
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Metody">
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        if (trigger.isBlockedForTriggerEvents() || target.isBlockedForTriggerEvents()) return;
        if (trigger.getState() != triggerEdge) return;
        
        
        // blokuj control units
        if (triggerBlocking != 0) {
            // The second StateParams value is queued as 1 after triggerBlockingDelay and as 0
            // after triggerBlocking more ms. For example, delay 500 and blocking 2000 give a
            // window from 500 to 2500 ms after the press. A triggerBlocking of 0 skips the window.
            trigger.changeState(new StateParams((short)-1, 1, -1), triggerBlockingDelay);
            trigger.changeState(new StateParams((short)-1, 0, -1), triggerBlockingDelay + triggerBlocking);
        }
        if (targetBlocking != 0)  {
            target.changeState(new StateParams( (short)-1, 1, -1), targetBlockingDelay);
            target.changeState(new StateParams( (short)-1, 0, -1), targetBlockingDelay + targetBlocking);
        }
        
        
        // A target state of -1 is handled like 0; any state other than -1, 0 and 1 leaves the
        // target unchanged.
        if (target.getState() == 0 || target.getState() == -1) { // vypnuto
            if (activationConditions.isTrue(CUs, sunrise, sunset)) {
                // With blockMotionSensor set, the third StateParams value is 1 when turning on and
                // 0 when turning off; without it, the value is -1 in both cases.
                target.changeState(new StateParams((short)1, -1, blockMotionSensor ? 1 : -1), delayTurnOn);
            }
        }
        else if (target.getState() == 1) { // zapnuto
            if (deactivationConditions.isTrue(CUs, sunrise, sunset)) {
                target.changeState(new StateParams((short)0, -1, blockMotionSensor ? 0 : -1), delayTurnOff);
            }
        }
        
        target.setControlSource(ControlSource.SOLID_STATE);
        target.setTimerEventEnd(0, (short)0, dbParams);
    }
    
    
    @Override
    public void update() {}
    // </editor-fold>
}
