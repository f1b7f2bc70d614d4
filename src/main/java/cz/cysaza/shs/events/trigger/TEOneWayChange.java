/*
 * Drives a target control unit to one fixed value whenever the trigger reaches triggerEdge. It
 * uses the same blocked-unit gate and optional blocking windows as the button event, then checks
 * one set of conditions and, if they hold, queues targetValue after delay. This event never sets
 * the target back. The control source and timer end are updated on every call that passes the edge
 * check.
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

public class TEOneWayChange extends TriggerEvent {
    private short triggerEdge = this.metadata.getShort("triggerEdge", (short)1);
    private short targetValue = this.metadata.getShort("targetValue", (short)0);
    private long delay;
    private long triggerBlocking = this.metadata.getLong("triggerBlocking", 0L);
    private long targetBlocking = this.metadata.getLong("targetBlocking", 0L);
    private long triggerBlockingDelay = this.metadata.getLong("triggerBlockingDelay", 0L);
    private long targetBlockingDelay = this.metadata.getLong("targetBlockingDelay", 0L);
    
    
    public TEOneWayChange(ControlUnit trigger, ControlUnit target, TriggerEventType type, Metadata metadata, EventConditions activationConditions, EventConditions deactivationConditions, MysqlConnectionParams dbParams) {
        super(trigger, target, type, metadata, activationConditions, deactivationConditions, dbParams);
        // delay is read in the constructor, while the other fields are read in initializers; both
        // run after super(...) returns, so they all see the same metadata.
        this.delay = this.metadata.getLong("delay", 0L);
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Metody">
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        if (trigger.isBlockedForTriggerEvents() || target.isBlockedForTriggerEvents()) return;
        // Only the configured edge reacts; with the default 1, a trigger state of 0 is ignored.
        if (trigger.getState() != triggerEdge) return;
        
        
        // blokuj control units
        if (triggerBlocking != 0) {
            trigger.changeState(new StateParams((short)-1, 1, -1), triggerBlockingDelay);
            trigger.changeState(new StateParams((short)-1, 0, -1), triggerBlockingDelay + triggerBlocking);
        }
        if (targetBlocking != 0)  {
            // The window is worked out the same way as for the trigger: targetBlockingDelay 0 and
            // targetBlocking 1000 keep the target blocked from the call until 1000 ms after it.
            target.changeState(new StateParams( (short)-1, 1, -1), targetBlockingDelay);
            target.changeState(new StateParams( (short)-1, 0, -1), targetBlockingDelay + targetBlocking);
        }
        
        
        // Only a targetValue of exactly 1 uses the activation conditions; any other value,
        // including the default 0 or a level such as 50, uses the deactivation conditions.
        boolean conditionsTrue = targetValue == 1 ? 
                                 activationConditions.isTrue(CUs, sunrise, sunset) : 
                                 deactivationConditions.isTrue(CUs, sunrise, sunset);
        
        if (conditionsTrue) {
            // Unlike the button event, this change is sent as a bare value, not as StateParams.
            target.changeState(targetValue, delay);
        }
        
        target.setControlSource(ControlSource.SOLID_STATE);
        target.setTimerEventEnd(0, (short)0, dbParams);
    }
    
    
    @Override
    public void update() {}
    // </editor-fold>
}
