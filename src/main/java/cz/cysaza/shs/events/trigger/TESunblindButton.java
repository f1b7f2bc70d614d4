/*
 * Drives a shutter-style target from a two-valued trigger, using the time of the last trigger edge
 * to decide how the target is switched off. On the configured edge, the target flips between
 * targetValueOn and targetValueOff, guarded by the matching condition set. On the opposite trigger
 * value, an on target is forced off. The press time stored by the edge branch is what the release
 * branch measures against. update is empty, so all work happens in call.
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

/**
 * Toggles the target on a trigger press and, when the trigger returns to its other value while the
 * target is still on, switches the target to targetValueOff, passing duration along if the press
 * lasted at least delay milliseconds.
 */
public class TESunblindButton extends TriggerEvent {
    /**
     * Field initializers run after the super constructor returns, so the inherited metadata is
     * already available here. The constructor then clamps the value to 0 or 1, which keeps 1 -
     * triggerEdge the other trigger value.
     */
    private short triggerEdge = metadata.getShort("triggerEdge", (short)1);
    private short targetValueOn;
    private short targetValueOff;
    private long delay;
    private long duration;
    
    /**
     * Epoch milliseconds of the last edge seen by call. It is 0 before the first edge, so a
     * release arriving first measures an elapsed time far above any usual delay.
     */
    private long timeTriggerActivation;
    
    public TESunblindButton(ControlUnit trigger, ControlUnit target, TriggerEventType mode, Metadata metadata, EventConditions conditions, EventConditions conditionsOff, MysqlConnectionParams dbParams){
        super(trigger, target, mode, metadata, conditions, conditionsOff, dbParams);
        
        // Out-of-range settings are clamped, not rejected: 5 becomes 1 and -3 becomes 0.
        if(triggerEdge > 1){ triggerEdge = 1; }
        if(triggerEdge < 0){ triggerEdge = 0; }
        
        targetValueOn = this.metadata.getShort("targetValueOn", (short)1);
        targetValueOff = this.metadata.getShort("targetValueOff", (short)0);
        
        delay = this.metadata.getLong("delay", 5000L);
        duration = this.metadata.getLong("duration", 120000L);
        
        timeTriggerActivation = 0L;
    }
    
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset){
        // While either unit is blocked nothing is recorded, including the press time.
        if(trigger.isBlockedForTriggerEvents() || target.isBlockedForTriggerEvents()) return;
        
        if(trigger.getState() == triggerEdge){
            // The time is stored even if the conditions below fail, so release timing always
            // counts from the last edge.
            timeTriggerActivation = System.currentTimeMillis();
            
            // Any target value other than targetValueOff counts as on, so that press switches the
            // target off.
            if(target.getState() == targetValueOff){
                if(activationConditions.isTrue(CUs, sunrise, sunset)){
                    target.changeState(targetValueOn);
                    target.setControlSource(ControlSource.SOLID_STATE);
                    target.setTimerEventEnd(0L, (short)0, dbParams);
                }
            }else{
                if(deactivationConditions.isTrue(CUs, sunrise, sunset)){
                    target.changeState(targetValueOff);
                    target.setControlSource(ControlSource.SOLID_STATE);
                    target.setTimerEventEnd(0L, (short)0, dbParams);
                }
            }
        }else if(trigger.getState() == 1 - triggerEdge){
            // No condition set is consulted on release.
            if(target.getState() == targetValueOn){
                // With delay 5000, a release 6000 ms after the press passes duration (default
                // 120000) along; a release after 2000 ms calls the plain one-argument changeState.
                if(System.currentTimeMillis() - timeTriggerActivation >= delay){
                    target.changeState(targetValueOff, duration);
                }else{
                    target.changeState(targetValueOff);
                }
                target.setControlSource(ControlSource.SOLID_STATE);
                target.setTimerEventEnd(0L, (short)0, dbParams);
            }
        }
    }
    
    @Override
    public void update(){
        
    }
}
