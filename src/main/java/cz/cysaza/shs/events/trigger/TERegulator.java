/*
 * Turns a trigger button into a dimmer for the target. A press (trigger state 1) arms a timer. A
 * release before delay has passed toggles the target between off and a remembered level. Holding
 * past delay lets update ramp the target up and down between minValue and maxValue, resting
 * keepTime at each end. call handles the edges and sets phase; update must be polled regularly,
 * because it does all the timed stepping from timeTriggerActivated, timeLastChange and
 * timeKeepPause.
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

public class TERegulator extends TriggerEvent {
    private short treshold = this.metadata.getShort(     "treshold", (short)10);
    
    private short minValue, maxValue, changeAmount;
    
    /**
     * Saved on each release that does not end a short press. It starts at 0, so with the default
     * treshold of 10 the first short press from off goes to maxValue.
     */
    private short lastTargetValue;
    private long timeTriggerActivated;
    private long timeLastChange;
    
    private long changePause = this.metadata.getLong(   "changePause", 50L);
    private long keepTime;
    private long delay;
  
    private long timeKeepPause;
    
    private int phase; // -1 hotovo, 0 čeká na keepTime, 1 probíhá změna, 2 čeká na delay
    /**
     * Kept across presses, so a hold released halfway resumes in the same direction next time; it
     * flips only at minValue or maxValue.
     */
    private boolean increment; // pokud true, zvysuje to hodnotu, jinak ji snizuje
    
    
    public TERegulator(ControlUnit trigger, ControlUnit target, TriggerEventType type, Metadata metadata, EventConditions activationConditions, EventConditions deactivationConditions, MysqlConnectionParams dbParams, List<ControlUnit> CUs) {
        super(trigger, target, type, metadata, activationConditions, deactivationConditions, dbParams);
        this.changeAmount = this.metadata.getShort("changeAmount", (short)1);
        this.delay = this.metadata.getLong("delay", 1000L);
        this.keepTime = this.metadata.getLong("keepTime", 1000L);
        this.maxValue = this.metadata.getShort("maxValue", (short)100);
        this.minValue = this.metadata.getShort("minValue", (short)0);
        
        this.phase = -1;
        this.increment = true;
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Metody">
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        if (trigger.isBlockedForTriggerEvents() || target.isBlockedForTriggerEvents()) return;
        
        if (trigger.getState() == 1) { // je zapnut
            // When the activation conditions fail, the press is ignored and phase keeps its value.
            if (!activationConditions.isTrue(CUs, sunrise, sunset)) return;
            
            phase = 2;
            this.timeTriggerActivated = System.currentTimeMillis();
            // Zeroing timeLastChange makes the first ramp step happen as soon as phase 1 begins.
            this.timeLastChange = 0;
            this.timeKeepPause = 0;
        }
        else { // je vypnut
            // Still being in phase 2 at release means delay never elapsed, so this was a short
            // press and it acts as a toggle.
            if (phase == 2) {
                short nextValue = 0;
                // Example with treshold 10: target 0 and lastTargetValue 60 restores 60; target 0
                // and lastTargetValue 5 goes to maxValue; target 40 turns off to 0.
                if (target.getState() < treshold) {
                    nextValue = (lastTargetValue >= treshold) ? lastTargetValue : maxValue;
                }
                else {
                    nextValue = 0;
                }
                target.changeState(nextValue);
            }
            else {
                // After a ramp, the level reached is remembered for the next short press.
                lastTargetValue = target.getState();
            }
            
            // phase -1 stops update from stepping the target any further.
            phase = -1;
        }
        
        target.setControlSource(ControlSource.SOLID_STATE);
        target.setTimerEventEnd(0, (short)0, dbParams);
    }
    
    @Override
    public void update() {
        if (phase == -1) {
            return;
        }
        
        if (phase == 2) { // čeká na delay
            // Holding for delay ms, 1000 by default, turns the press into a ramp.
            if (System.currentTimeMillis() - timeTriggerActivated >= delay) {
                phase = 1;
            }
        }
        else if (phase == 1) { // probíhá změna
            // With changePause 50 and changeAmount 1, a full ramp from 0 to 100 takes 100 steps,
            // about 5000 ms, and steps only come as often as update runs.
            if (System.currentTimeMillis() - timeLastChange >= changePause) { // je cas, zmen cilovou hodnotu
                timeLastChange = System.currentTimeMillis();
                
                // zmena hodnoty
                if (increment) {
                    short nextValue = (short) (target.getState() + changeAmount);
                    // Overshoot is clamped: at 98 with changeAmount 5 the next value would be 103,
                    // so maxValue 100 is sent, the direction flips and the keepTime pause starts.
                    if (nextValue >= maxValue) {
                        nextValue = maxValue;
                        increment = false;
                        phase = 0;
                        this.timeKeepPause = System.currentTimeMillis();
                    }
                    target.changeState(nextValue);
                }
                else {
                    short nextValue = (short) (target.getState() - changeAmount);
                    if (nextValue <= minValue) {
                        nextValue = minValue;
                        increment = true;
                        phase = 0;
                        this.timeKeepPause = System.currentTimeMillis();
                    }
                    target.changeState(nextValue);
                }
            }
        }
        else if (phase == 0) { // řeší pauzu mezi maxValue a minValue
            // After keepTime, 1000 ms by default, the ramp resumes in the reversed direction.
            if (System.currentTimeMillis() - this.timeKeepPause >= keepTime) {
                phase = 1;
            }
        }
    }
    // </editor-fold>
}
