/*
 * Loads one scheduled event on output unit 3 that starts at the current minute and lasts one
 * minute, then runs one update cycle. It checks whether the unit switched on and queued its
 * switch-off.
 */
package cz.cysaza.shs.events;

import static org.junit.jupiter.api.Assertions.*;

import cz.cysaza.shs.TestHouse;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.DeviceManager;
import cz.cysaza.shs.util.Time;

import org.junit.jupiter.api.Test;

class ScheduledEventsTest {

    /** An ordinary event at the current minute, one minute long, on the given days. */
    private ControlUnit runOrdinaryEventNow(boolean today) throws Exception {
        // The days text has seven flags indexed by getDayOfWeek minus 1. Today's flag is the only
        // 1 or the only 0, so the event either runs only today or on every day except today.
        Time now = Time.getTime();
        char[] days = (today ? "0000000" : "1111111").toCharArray();
        days[now.getDayOfWeek() - 1] = today ? '1' : '0';
        TestHouse house = new TestHouse().unit(3, "OUT:1:0", 0)
                .row("scheduled_events", "control_unit, type, days, time_start, duration_minutes", 3, 0,
                        new String(days), String.format("%02d:%02d", now.getHour(), now.getMinutes()), 1);
        DeviceManager deviceManager = house.start();
        ControlUnit unit = deviceManager.getControlUnitBySoftwareId(3);
        house.update(deviceManager, 1);
        return unit;
    }

    @Test
    void ordinaryEventSwitchesOnAndQueuesTheSwitchOff() throws Exception {
        long start = System.currentTimeMillis();
        ControlUnit unit = runOrdinaryEventNow(true);
        assertEquals(1, unit.getState());
        // The queued change to 0 must be due at least 60000 ms, the one-minute duration, after the
        // test began.
        assertTrue(unit.getStateChanges().entrySet().stream()
                .anyMatch(change -> change.getValue().getTargetValue() == 0 && change.getKey() >= start + 60000));
    }

    @Test
    void dayNotInDaysDoesNothing() throws Exception {
        ControlUnit unit = runOrdinaryEventNow(false);
        assertEquals(0, unit.getState());
        assertTrue(unit.getStateChanges().isEmpty());
    }
}
