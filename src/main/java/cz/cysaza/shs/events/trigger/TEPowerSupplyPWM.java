/*
 * Switches a target according to the trigger's level compared with treshold. A level on the active
 * side turns the target on with onValue, through the activation conditions; the other side turns
 * it off with offValue, through the deactivation conditions. reversed swaps which side is active.
 * Every call that gets past the block check also sets the control source and timer end.
 */
package cz.cysaza.shs.events.trigger;

import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.ewc.ControlSource;
import cz.cysaza.shs.events.EventConditions;
import cz.cysaza.shs.events.TriggerEvent;
import cz.cysaza.shs.events.TriggerEventType;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

public class TEPowerSupplyPWM extends TriggerEvent {
    private boolean reversed = this.metadata.getBoolean(    "reversed", false);
    private short treshold = this.metadata.getShort(        "treshold", (short)10); 
    private short onValue = this.metadata.getShort(         "onValue", (short)1);
    private short offValue = this.metadata.getShort(        "offValue", (short)0);
    
    public TEPowerSupplyPWM(ControlUnit trigger, ControlUnit target, TriggerEventType type, Metadata metadata, EventConditions activationConditions, EventConditions deactivationConditions, MysqlConnectionParams dbParams) {
        super(trigger, target, type, metadata, activationConditions, deactivationConditions, dbParams);
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Metody">
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        if (trigger.isBlockedForTriggerEvents() || target.isBlockedForTriggerEvents()) return;
        
        if (reversed) {
            // Reversed: only a level above treshold means off. With treshold 10, a level of 15
            // turns the target off, while 10 or 3 turn it on.
            if (trigger.getState() > treshold) {
                if (deactivationConditions.isTrue(CUs, sunrise, sunset)) {
                    target.changeState(offValue);
                }
            }
            else {
                if (activationConditions.isTrue(CUs, sunrise, sunset)) {
                    // In both branches, turning on is queued 100 ms ahead while turning off
                    // happens at once.
                    target.changeState(onValue, 100);
                }
            }
        }
        else {
            // Normal: only a level below treshold means off, so 10 itself already counts as on; a
            // level of 15 turns the target on and 3 turns it off.
            if (trigger.getState() < treshold) {
                if (deactivationConditions.isTrue(CUs, sunrise, sunset)) {
                    target.changeState(offValue);
                }
            }
            else {
                if (activationConditions.isTrue(CUs, sunrise, sunset)) {
                    target.changeState(onValue, 100);
                }
            }
        }

        
        target.setControlSource(ControlSource.SOLID_STATE);
        target.setTimerEventEnd(0, (short)0, dbParams);
    }
    
    @Override
    public void update() {}
    // </editor-fold>
}
