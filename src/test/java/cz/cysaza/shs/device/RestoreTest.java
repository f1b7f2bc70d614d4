/*
 * Checks that loading restores saved output states. Unit 3 comes back on from its last state 1.
 * Unit 4 comes back on under the timer's control, with a timer due about 300 ms after the rows
 * were written that returns it to 0.
 */
package cz.cysaza.shs.device;

import static org.junit.jupiter.api.Assertions.*;

import cz.cysaza.shs.TestHouse;
import cz.cysaza.shs.device.ewc.ControlSource;

import org.junit.jupiter.api.Test;

class RestoreTest {

    @Test
    void lastStateAndPendingTimerAreAppliedAfterStart() throws Exception {
        TestHouse house = new TestHouse()
                .row("control_units", "software_address, hardware_address, last_state", 3, "OUT:1:0", 1)
                .row("control_units", "software_address, hardware_address, last_state, timer, timer_target_state",
                        4, "OUT:1:1", 1, System.currentTimeMillis() + 300, 0);
        DeviceManager deviceManager = house.start();
        house.update(deviceManager, 1);
        ControlUnit light = deviceManager.getControlUnitBySoftwareId(3);
        ControlUnit heater = deviceManager.getControlUnitBySoftwareId(4);
        assertEquals(1, light.getState());
        assertTrue(house.awaitWrite("sOut 1 0 1"));
        assertEquals(1, heater.getState());
        assertEquals(ControlSource.TIMER, heater.getControlSource());
        // After the timer is due, one update cycle applies its target state 0 to unit 4, and unit
        // 3 must keep state 1.
        Thread.sleep(350);
        house.update(deviceManager, 1);
        assertEquals(0, heater.getState());
        assertEquals(1, light.getState());
    }
}
