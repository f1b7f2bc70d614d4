/*
 * Feeds T input values to a thermostat and checks the heater it drives through a type 6 trigger
 * event. The test values sit on both sides of 21 ± 2. 18.0 turns the heater on, 22.0 leaves it as
 * it is, and 24.0 turns it off. Writes are cleared after loading so awaitWrite sees only the
 * heater's switching.
 */
package cz.cysaza.shs.events;

import static org.junit.jupiter.api.Assertions.*;

import cz.cysaza.shs.TestHouse;
import cz.cysaza.shs.device.DeviceManager;
import cz.cysaza.shs.device.EwcControlUnitInput;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A thermometer on T input 1 of EWC 1 (unit 2, target 21 °C, hysteresis 2) drives a heater (unit 4).
 */
class ThermostatTest {
    private TestHouse house;
    private DeviceManager deviceManager;

    @BeforeEach
    void load() throws Exception {
        house = new TestHouse().unit(2, "IN:1:1", 1).unit(4, "OUT:1:1", 0)
                .row("trigger_events", "`trigger`, target, type", 2, 4, 6)
                .row("thermostats", "control_unit, value, active", 2, 21, 1);
        deviceManager = house.start();
        house.update(deviceManager, 2);
        house.writes.clear();
    }

    private void temperature(int tenths) throws InterruptedException {
        // Values are in tenths of a degree, so 180 reads as 18.0.
        house.temperatures.put("1:1", tenths);
        house.update(deviceManager, 3);
    }

    private short heater() {
        return deviceManager.getControlUnitBySoftwareId(4).getState();
    }

    @Test
    void heatsBelowTheBandAndStopsAboveIt() throws Exception {
        EwcControlUnitInput thermometer = (EwcControlUnitInput) deviceManager.getControlUnitBySoftwareId(2);
        assertEquals(21.0, thermometer.getTargetTemperatureCelsius());
        temperature(180);
        assertEquals(18.0, thermometer.getTemperatureCelsius());
        assertEquals(1, heater());
        assertTrue(house.awaitWrite("sOut 1 1 1"));
        temperature(220);
        assertEquals(1, heater());
        temperature(240);
        assertEquals(0, heater());
        assertTrue(house.awaitWrite("sOut 1 1 0"));
    }

    @Test
    void deactivationSwitchesOffAndAnInactiveThermostatLeavesTheHeaterAlone() throws Exception {
        EwcControlUnitInput thermometer = (EwcControlUnitInput) deviceManager.getControlUnitBySoftwareId(2);
        temperature(180);
        // Deactivation must turn the heater off, and 17.0 must not turn it back on. After
        // reactivation, 17.5 does turn it on.
        thermometer.deactivateThermostat(deviceManager.getControlUnits());
        house.update(deviceManager, 2);
        assertEquals(0, heater());
        temperature(170);
        assertEquals(0, heater());
        thermometer.activateThermostat();
        temperature(175);
        assertEquals(1, heater());
    }
}
