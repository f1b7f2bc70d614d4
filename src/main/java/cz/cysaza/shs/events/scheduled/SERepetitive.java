/*
 * Blinks a control unit during a scheduled window. It starts the same way as the one-shot
 * scheduled event. While active, each update toggles between stateOn and stateOff once
 * timeNextChange has passed, and at timeStop it forces stateOff and goes idle. Every switch is
 * made here rather than queued on the control unit, so the blinking only advances as often as
 * update is called.
 */
package cz.cysaza.shs.events.scheduled;

import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.events.EventConditions;
import cz.cysaza.shs.events.ScheduledEvent;
import cz.cysaza.shs.events.ScheduledEventType;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.Time;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

public class SERepetitive extends ScheduledEvent {
    private short stateOn = this.metadata.getShort("stateOn", (short)1);
    private short stateOff = this.metadata.getShort("stateOff", (short)0);
    
    private long timeStop;
    private long timeOn = this.metadata.getLong("timeOn", 1000);
    private long timeOff = this.metadata.getLong("timeOff", 1000);
    private long timeNextChange;
    
    
    public SERepetitive(ControlUnit controlUnit, String days, TimeHourMinute timeStart, int durationMinutes, ScheduledEventType type, Metadata metadata, EventConditions conditions) {
        super(controlUnit, days, timeStart, durationMinutes, type, metadata, conditions);
        timeStop = 0;
        timeNextChange = 0;
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Metody">
    @Override
    public void update(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        if (!active) {
            Time timeNow = Time.getTime();

            if (days.charAt(timeNow.getDayOfWeek() - 1) == '1' && 
                timeNow.getHour() == timeStart.getHour() && 
                timeNow.getMinutes() == timeStart.getMinute() && 
                conditions.isTrue(CUs, sunrise, sunset)) {

                active = true;
                // timeStop bounds the whole window; with 10 minutes it lies 600000 ms after the
                // start.
                timeStop = System.currentTimeMillis() + (durationMinutes * 60 * 1000);
                
                controlUnit.changeState(stateOn);
                timeNextChange = System.currentTimeMillis() + timeOn;
            }
        }
        else {
            // ukonci naplanovanou udalost ?
            if (System.currentTimeMillis() >= timeStop) {
                // Ending forces stateOff and returns, so no toggle can run in the same pass.
                controlUnit.changeState(stateOff);
                active = false;
                return;
            }
            
            // prepni stav controlUnit ? (jestli uz je cas)
            if (System.currentTimeMillis() >= timeNextChange) {
                // Any state other than stateOn, including one set elsewhere, is answered with
                // stateOn.
                controlUnit.changeState( (controlUnit.getState() == stateOn) ? stateOff : stateOn );
                // The wait is chosen from the state read after the switch: if the unit is now at
                // stateOn it waits timeOff, otherwise timeOn. With both defaults at 1000, the unit
                // flips about once a second.
                timeNextChange = System.currentTimeMillis() + ( (controlUnit.getState() == stateOn) ? timeOff : timeOn );
            }
        }
    }
    // </editor-fold>
}
