/*
 * Implements a retriggerable timer. When the trigger reaches triggerEdge, the activation
 * conditions hold, and the optional daily window contains the current minute, the target goes to
 * targetStateOn after delayTurnOn and back to targetStateOff duration later, with control source
 * TIMER. Unless ignoreOtherTimers is set, the target's pending changes are scanned for the latest
 * scheduled off, so a retrigger never pulls an already later off forward. With isButton, each
 * accepted edge toggles instead: off starts the timer and on switches off at once. The window ends
 * are resolved once in the constructor, so sr and ss keep the sunrise and sunset given then, not
 * the values later passed to call.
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
import cz.cysaza.shs.util.Time;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

public class TETimed extends TriggerEvent {
    /**
     * This field is read after super returns and, unlike the other trigger classes, is not
     * clamped. Any short is compared exactly against the trigger state.
     */
    private short triggerEdge = metadata.getShort("triggerEdge", (short)1);
    private short targetStateOn = metadata.getShort("targetStateOn", (short)1);
    private short targetStateOff = metadata.getShort("targetStateOff", (short)0);
    private long delayTurnOn = metadata.getLong("delayTurnOn", 0L);
    /**
     * The on period in milliseconds, 30000 by default.
     */
    private long duration = metadata.getLong("duration", 30000L);
    private long triggerBlocking;
    private long targetBlocking;
    private long triggerBlockingDelay;
    private long targetBlockingDelay;
    private boolean isMotionSensor = metadata.getBoolean("isMotionSensor", false);
    private boolean blockMotionSensor = metadata.getBoolean("blockMotionSensor", false);
    private boolean isButton;
    private boolean ignoreOtherTimers;
    /**
     * Both window ends are null when no window applies; call only tests the window when both are
     * set.
     */
    private TimeHourMinute activeTimeStart;
    private TimeHourMinute activeTimeEnd;
    
    public TETimed(ControlUnit trigger, ControlUnit target, TriggerEventType mode, Metadata metadata, EventConditions conditions, EventConditions conditionsOff, MysqlConnectionParams dbParams, TimeHourMinute sunrise, TimeHourMinute sunset){
        super(trigger, target, mode, metadata, conditions, conditionsOff, dbParams);
        
        triggerBlocking = this.metadata.getLong("triggerBlocking", 0L);
        triggerBlockingDelay = this.metadata.getLong("triggerBlockingDelay", 0L);
        targetBlockingDelay = this.metadata.getLong("targetBlockingDelay", 0L);
        targetBlocking = this.metadata.getLong("targetBlocking", 0L);
        isButton = this.metadata.getBoolean("isButton", false);
        this.ignoreOtherTimers = this.metadata.getBoolean("ignoreOtherTimers", false);
        
        String metaTimeS = this.metadata.getString("activeTimeStart", "");
        String metaTimeE = this.metadata.getString("activeTimeEnd", "");
        // Both strings must be present; a single one leaves the event without a time window.
        if(!metaTimeS.equals("") && !metaTimeE.equals("")){
            if(metaTimeS.equalsIgnoreCase("sr")){
                activeTimeStart = sunrise;
            }else if(metaTimeS.equalsIgnoreCase("ss")){
                activeTimeStart = sunset;
            }else{
                // Any value other than sr or ss, matched without regard to case, is handed to the
                // TimeHourMinute parser.
                activeTimeStart = new TimeHourMinute(metaTimeS);
            }
            
            if(metaTimeE.equalsIgnoreCase("sr")){
                activeTimeEnd = sunrise;
            }else if(metaTimeE.equalsIgnoreCase("ss")){
                activeTimeEnd = sunset;
            }else{
                activeTimeEnd = new TimeHourMinute(metaTimeE);
            }
            
            // Equal ends discard the window, so the event is active at every time of day.
            if(activeTimeStart.isEqualTo(activeTimeEnd)){
                activeTimeStart = null;
                activeTimeEnd = null;
            }
        }else{
            activeTimeStart = null;
            activeTimeEnd = null;
        }
        
        this.dbParams = dbParams;
    }
    
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset){
        if(trigger.isBlockedForTriggerEvents() || target.isBlockedForTriggerEvents()) return;
        
        // In motion-sensor mode the event does nothing while the target is motion-blocked, or
        // while it was switched to its active state from an external source. This leaves such a
        // target to that source.
        if(isMotionSensor && (target.isMotionSensorBlocked() || (target.getControlSource() == ControlSource.EXTERNAL && target.getState() == target.getActiveState()))) return;
        // Only the exact edge value starts the timer; the opposite value is ignored.
        if(trigger.getState() != triggerEdge) return;
        
        // Blocking is scheduled before the conditions and the window are checked, so it happens
        // even when the target is left untouched.
        if(triggerBlocking != 0L){
            trigger.changeState(new StateParams((short)-1, 1, -1), triggerBlockingDelay);
            trigger.changeState(new StateParams((short)-1, 0, -1), triggerBlockingDelay+triggerBlocking);
        }
        if(targetBlocking != 0L){
            target.changeState(new StateParams((short)-1, 1, -1), targetBlockingDelay);
            target.changeState(new StateParams((short)-1, 0, -1), targetBlockingDelay+targetBlocking);
        }
        
        if(!activationConditions.isTrue(CUs, sunrise, sunset)) return;
        
        if(activeTimeStart != null && activeTimeEnd != null){
            Time timeNow = Time.getTime();
            TimeHourMinute currTime = new TimeHourMinute(timeNow.getHour(), timeNow.getMinutes());
            
            boolean inActiveTime = false;
            // Both ends are inclusive at minute resolution. With 08:00 to 20:00, the time 12:30 is
            // inside. With 22:00 to 06:00 the window wraps, so 23:15 and 05:00 are inside and
            // 12:00 is not.
            if(activeTimeEnd.isLaterThan(activeTimeStart)){
                if ((currTime.isEqualTo(activeTimeStart) || currTime.isLaterThan(activeTimeStart)) && (currTime.isEqualTo(activeTimeEnd) || !currTime.isLaterThan(activeTimeEnd))) {
                    inActiveTime = true;
                }
            }else{
                // active interval wraps over midnight
                if(currTime.isEqualTo(activeTimeStart) || currTime.isLaterThan(activeTimeStart)){
                    inActiveTime = true;
                }else if(currTime.isEqualTo(activeTimeEnd) || !currTime.isLaterThan(activeTimeEnd)){
                    inActiveTime = true;
                }
            }
            
            if(!inActiveTime) return;
        }
        
        // Holds the latest pending off, treated as absolute milliseconds because it is compared
        // with currentTimeMillis plus offsets. It stays 0 when none is found or when
        // ignoreOtherTimers is set, so the new off time then always wins.
        long timeLastTurnOff = 0L;
        if(!ignoreOtherTimers){
            // Blocking entries carry target value -1, so they only match if targetStateOff is -1.
            for(long time : target.getStateChanges().keySet()){
                StateParams sp = target.getStateChanges().get(time);
                if(sp.getTargetValue() == targetStateOff && time > timeLastTurnOff){
                    timeLastTurnOff = time;
                }
            }
        }
        
        if(isButton){
            // Pending value changes are cleared before the comparison below; the blocking flags
            // scheduled above stay. If the new off time is not later than the old one, the old
            // pending off is scheduled again.
            target.clearValueChanges();
            // Any state other than targetStateOff counts as on, so the else branch switches the
            // target off immediately.
            if(target.getState() == targetStateOff){
                target.changeState(new StateParams(targetStateOn, -1, blockMotionSensor?1:-1), delayTurnOn);
                
                // Example: at now 1000000 with delayTurnOn 0 and duration 30000, this gives
                // 1030000. A pending off at 1050000 is later, so the else branch re-schedules it
                // 50000 ms from now and leaves the timer end unchanged.
                long turnOffTime = System.currentTimeMillis() + delayTurnOn + duration;
                if(turnOffTime > timeLastTurnOff){
                    target.changeState(new StateParams(targetStateOff, -1, blockMotionSensor?0:-1), delayTurnOn+duration);
                    target.setTimerEventEnd(System.currentTimeMillis() + delayTurnOn + duration, targetStateOff, dbParams);
                }else{
                    target.changeState(new StateParams(targetStateOff, -1, blockMotionSensor?0:-1), timeLastTurnOff - System.currentTimeMillis());
                }
            }else{
                target.changeState(new StateParams(targetStateOff, -1, blockMotionSensor?0:-1), 0L);
                target.setTimerEventEnd(System.currentTimeMillis(), targetStateOff, dbParams);
            }
        }else{
            // A retrigger only extends the timer. Pending value changes are cleared just when the
            // new off time would come later, otherwise the earlier schedule stays and only the on
            // is added. The blocking flags scheduled above stay.
            long turnOffTime = System.currentTimeMillis() + delayTurnOn + duration;
            // The new on is scheduled either way. When the pending off is later, it is kept and
            // the new on goes in before it.
            if(turnOffTime > timeLastTurnOff){
                target.clearValueChanges();
            }
            
            target.changeState(new StateParams(targetStateOn, -1, blockMotionSensor?1:-1), delayTurnOn);
            
            if(turnOffTime > timeLastTurnOff){
                target.changeState(new StateParams(targetStateOff, -1, blockMotionSensor?0:-1), delayTurnOn+duration);
                target.setTimerEventEnd(System.currentTimeMillis() + delayTurnOn + duration, targetStateOff, dbParams);
            }
        }
        
        // Set on every accepted edge, including the case where only an on was added to an existing
        // schedule.
        target.setControlSource(ControlSource.TIMER);
    }
    
    @Override
    public void update(){
        
    }
}
