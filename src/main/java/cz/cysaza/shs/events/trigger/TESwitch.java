/*
 * Mirrors a 0/1 trigger onto the target after per-direction delays, with reversed swapping both
 * the target value and the condition set that guards it. Any other trigger value is copied to the
 * target after delayChange without checking conditions. Before that, optional blocking changes are
 * scheduled on the trigger and the target. Every call that gets past the blocked check ends by
 * setting the control source to SOLID_STATE and resetting the timer end, even when no change was
 * scheduled.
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

public class TESwitch extends TriggerEvent {
    private boolean reversed = metadata.getBoolean("reversed", false);
    /**
     * When true, the third StateParams slot carries the same 0/1 as the target value; when false
     * it is -1.
     */
    private boolean blockMotionSensor;
    /**
     * The three delays are millisecond offsets passed to changeState, and each defaults to 0.
     */
    private long delayTurnOn = this.metadata.getLong("delayTurnOn", 0L);
    private long delayTurnOff = this.metadata.getLong("delayTurnOff", 0L);
    private long delayChange = this.metadata.getLong("delayChange", 0L);
    
    /**
     * Zero disables the blocking step for that unit.
     */
    private long triggerBlocking = metadata.getLong("triggerBlocking", 0L);
    private long targetBlocking = metadata.getLong("targetBlocking", 0L);
    private long triggerBlockingDelay = metadata.getLong("triggerBlockingDelay", 0L);
    private long targetBlockingDelay = metadata.getLong("targetBlockingDelay", 0L);
    
    public TESwitch(ControlUnit trigger, ControlUnit target, TriggerEventType mode, Metadata metadata, EventConditions conditions, EventConditions conditionsOff, MysqlConnectionParams dbParams){
        super(trigger, target, mode, metadata, conditions, conditionsOff, dbParams);
        
        this.blockMotionSensor = this.metadata.getBoolean("blockMotionSensor", false);
    }
    
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset){
        if(trigger.isBlockedForTriggerEvents() || target.isBlockedForTriggerEvents()) return;
        
        // Two scheduled changes set the second StateParams field to 1 and later back to 0, with
        // value -1. Example: delay 1000 and blocking 5000 give 1 at 1000 ms and 0 at 6000 ms. This
        // runs before any condition check.
        if(triggerBlocking != 0L){
            trigger.changeState(new StateParams((short)-1, 1, -1), triggerBlockingDelay);
            trigger.changeState(new StateParams((short)-1, 0, -1), triggerBlockingDelay+triggerBlocking);
        }
        if(targetBlocking != 0L){
            target.changeState(new StateParams((short)-1, 1, -1), targetBlockingDelay);
            target.changeState(new StateParams((short)-1, 0, -1), targetBlockingDelay+targetBlocking);
        }
        
        if(trigger.getState() == 0){
            // Normally trigger 0 sends target 0 under the deactivation conditions. With reversed
            // set, it sends target 1 under the activation conditions.
            if(reversed?activationConditions.isTrue(CUs, sunrise, sunset):deactivationConditions.isTrue(CUs, sunrise, sunset)){//Zajisteni deaktivace
                // Example: reversed false and blockMotionSensor true schedule StateParams(0, -1,
                // 0) after delayTurnOff.
                target.changeState(new StateParams(reversed?(short)1:(short)0,-1, blockMotionSensor?(reversed?1:0):-1), delayTurnOff);
            }
        }else if(trigger.getState() == 1){
            if(reversed?deactivationConditions.isTrue(CUs, sunrise, sunset):activationConditions.isTrue(CUs, sunrise, sunset)){//Zajisteni aktivace
                target.changeState(new StateParams(reversed?(short)0:(short)1, -1, blockMotionSensor?(reversed?0:1):-1), delayTurnOn);
            }
        }else{
            // Trigger values other than 0 and 1 are passed straight through.
            target.changeState(trigger.getState(), delayChange);
        }
        
        target.setControlSource(ControlSource.SOLID_STATE);
        target.setTimerEventEnd(0L, (short)0, dbParams);
    }
    
    @Override
    public void update(){
        
    }
}
