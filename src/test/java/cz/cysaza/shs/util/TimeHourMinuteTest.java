/*
 * Checks that times parse from "HH:mm" or "HH:mm:ss" text and compare by hour first, then by
 * minute.
 */
package cz.cysaza.shs.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TimeHourMinuteTest {

    @Test
    void parsesHourMinuteAndIgnoresSecondsOfATimeColumn() {
        TimeHourMinute fromCalculator = new TimeHourMinute("07:05");
        // The 59 seconds are dropped, so this equals 07:05 and is not rounded up.
        TimeHourMinute fromDatabase = new TimeHourMinute("07:05:59");
        assertEquals(7, fromCalculator.getHour());
        assertEquals(5, fromCalculator.getMinute());
        assertTrue(fromDatabase.isEqualTo(fromCalculator));
        // Single-digit parts come back zero-padded.
        assertEquals("07:05", new TimeHourMinute(7, 5).getHourMinute());
    }

    @Test
    void laterIsStrictAndComparesHoursBeforeMinutes() {
        TimeHourMinute eight = new TimeHourMinute(8, 0);
        assertTrue(new TimeHourMinute(8, 1).isLaterThan(eight));
        // 9:00 beats 8:59 even though 0 < 59, because the hour decides first.
        assertTrue(new TimeHourMinute(9, 0).isLaterThan(new TimeHourMinute(8, 59)));
        assertFalse(new TimeHourMinute(7, 59).isLaterThan(eight));
        assertFalse(new TimeHourMinute(8, 0).isLaterThan(eight));
        assertFalse(new TimeHourMinute(8, 1).isEqualTo(eight));
    }
}
