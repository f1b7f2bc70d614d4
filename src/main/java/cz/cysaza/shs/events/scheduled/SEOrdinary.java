/*
 * Runs a timed on/off cycle. While idle, each update checks three things: that today is enabled in
 * the days mask, that the clock shows timeStart's hour and minute, and that the conditions hold.
 * It then switches the control unit to stateOn and queues the later switch to stateOff with the
 * control unit as a delayed change. The active flag and timeStop only keep the event from starting
 * again until the duration has passed.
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

public class SEOrdinary extends ScheduledEvent {
    /**
     * Field initializers can read this.metadata because they run right after super(...) returns,
     * so they see whatever the superclass constructor stored there.
     */
    private short stateOn = this.metadata.getShort("stateOn", (short)1);
    private short stateOff = this.metadata.getShort("stateOff", (short)0);
    
    private long timeStop;
    
    
    public SEOrdinary(ControlUnit controlUnit, String days, TimeHourMinute timeStart, int durationMinutes, ScheduledEventType type, Metadata metadata, EventConditions conditions) {
        super(controlUnit, days, timeStart, durationMinutes, type, metadata, conditions);
        timeStop = 0;
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Metody">
    @Override
    public void update(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        if (!active) {
            Time timeNow = Time.getTime();

            // days holds one character per weekday and getDayOfWeek() - 1 indexes it, so day 1
            // reads index 0; only '1' enables the day. Because only the hour and minute are
            // matched, update has to run at least once during that minute.
            if (days.charAt(timeNow.getDayOfWeek() - 1) == '1' &&
                timeNow.getHour() == timeStart.getHour() && 
                timeNow.getMinutes() == timeStart.getMinute() && 
                conditions.isTrue(CUs, sunrise, sunset)) {

                active = true;
                timeStop = System.currentTimeMillis() + (durationMinutes * 60 * 1000);
                
                controlUnit.changeState(stateOn);
                // Example: a duration of 15 minutes queues stateOff 900000 ms after stateOn is
                // set.
                controlUnit.changeState(stateOff, durationMinutes * 60 * 1000);
            }
        }
        else {
            // ukonci naplanovanou udalost ?
            if (System.currentTimeMillis() >= timeStop) {
                active = false;
            }
        }
    }
    // </editor-fold>
}
