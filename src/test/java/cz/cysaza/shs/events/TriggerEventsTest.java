/*
 * Each test loads trigger events from button unit 1, or from virtual units, with an event type and
 * its metadata. It then presses or releases the button, runs update cycles, and checks the
 * target's state and the writes the EWC received. load() takes the type, the metadata, the
 * activation condition and the target's value type. press() sets input 0 of EWC 1 and runs three
 * cycles.
 */
package cz.cysaza.shs.events;

import static org.junit.jupiter.api.Assertions.*;

import cz.cysaza.shs.TestHouse;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.DeviceManager;
import cz.cysaza.shs.device.StateParams;

import org.junit.jupiter.api.Test;

/**
 * A button on input 0 of EWC 1 (unit 1) drives an output (unit 3) through one trigger event.
 */
class TriggerEventsTest {
    private TestHouse house;
    private DeviceManager deviceManager;

    /**
     * Two cycles after loading process the first input read. Writes made so far are cleared, so
     * each test sees only its own.
     */
    private void load(int type, String metadata, String activationConditions, int targetValueType) throws Exception {
        house = new TestHouse().unit(1, "IN:1:0", 0).unit(3, "OUT:1:0", targetValueType)
                .row("trigger_events", "`trigger`, target, type, metadata, activation_conditions", 1, 3, type, metadata, activationConditions);
        deviceManager = house.start();
        house.update(deviceManager, 2);
        house.writes.clear();
    }

    private void press(boolean down) throws InterruptedException {
        house.input(0, down);
        house.update(deviceManager, 3);
    }

    private short target() {
        return deviceManager.getControlUnitBySoftwareId(3).getState();
    }

    @Test
    void buttonTogglesItsTargetOnEachPressAndTheOutputReachesTheEwc() throws Exception {
        // Type 0 acts on presses only: the first press turns the target on, the release leaves it
        // on, and the second press turns it off.
        load(0, "", "", 0);
        press(true);
        assertEquals(1, target());
        assertTrue(house.awaitWrite("sOut 1 0 1"));
        press(false);
        assertEquals(1, target());
        press(true);
        assertEquals(0, target());
        assertTrue(house.awaitWrite("sOut 1 0 0"));
    }

    @Test
    void buttonBlocksTheMotionSensorOfItsLight() throws Exception {
        // Unit 2 is a motion sensor with a timed 100 ms event on the same light. The button's
        // blockMotionSensor must keep the light on after that duration has passed.
        house = new TestHouse().unit(1, "IN:1:0", 0).unit(2, "IN:1:1", 0).unit(3, "OUT:1:0", 0)
                .row("trigger_events", "`trigger`, target, type, metadata", 1, 3, 0, "blockMotionSensor=true")
                .row("trigger_events", "`trigger`, target, type, metadata", 2, 3, 2, "isMotionSensor=true;duration=100");
        deviceManager = house.start();
        house.update(deviceManager, 2);
        press(true);
        house.input(1, true);
        house.update(deviceManager, 3);
        Thread.sleep(150);
        house.update(deviceManager, 2);
        assertEquals(1, target());
    }

    @Test
    void falseActivationConditionKeepsTheTargetOff() throws Exception {
        // The condition can never hold because no hour exceeds 25, so the press must not switch
        // the target.
        load(0, "", "%hour% > 25", 0);
        press(true);
        assertEquals(0, target());
    }

    @Test
    void switchFollowsTheTrigger() throws Exception {
        // Type 1 makes the target follow the button: on while pressed, off when released.
        load(1, "", "", 0);
        press(true);
        assertEquals(1, target());
        press(false);
        assertEquals(0, target());
    }

    @Test
    void timedSwitchesOffAfterItsDuration() throws Exception {
        // Type 2 keeps the target on after release and turns it off once the 300 ms duration has
        // passed and a cycle has run.
        load(2, "duration=300", "", 0);
        press(true);
        press(false);
        assertEquals(1, target());
        Thread.sleep(350);
        house.update(deviceManager, 2);
        assertEquals(0, target());
    }

    @Test
    void timedButtonKeepsALaterPendingSwitchOff() throws Exception {
        load(2, "isButton=true;duration=100", "", 0);
        // A switch-off is already queued for 400 ms, later than the button's own 100 ms. After 450
        // ms the target is off.
        deviceManager.getControlUnitBySoftwareId(3).changeState((short) 0, 400);
        press(true);
        assertEquals(1, target());
        Thread.sleep(450);
        house.update(deviceManager, 2);
        assertEquals(0, target());
    }

    @Test
    void targetBlockingHoldsAfterThePress() throws Exception {
        // For both type 2 and type 0, isButton with targetBlocking must leave the target blocked
        // for trigger events after the press. load() builds a fresh house on each round.
        for (int type : new int[] {2, 0}) {
            load(type, "isButton=true;targetBlocking=60000", "", 0);
            press(true);
            assertEquals(1, target());
            assertTrue(deviceManager.getControlUnitBySoftwareId(3).isBlockedForTriggerEvents(), "type " + type);
        }
        // Two changes queued for the same moment both apply.
        ControlUnit light = deviceManager.getControlUnitBySoftwareId(3);
        // Both changes are due at 0 ms. After the update, the asserts expect the blocking to be
        // gone and the state to be 0.
        light.changeState(new StateParams((short) -1, 0, -1), 0);
        light.changeState((short) 0, 0);
        house.update(deviceManager, 2);
        assertFalse(light.isBlockedForTriggerEvents());
        assertEquals(0, target());
    }

    @Test
    void eventsOnMissingUnitsAreSkipped() throws Exception {
        // Rows naming unit 9, which does not exist, are skipped. The valid third row must still
        // load and toggle the target.
        house = new TestHouse().unit(1, "IN:1:0", 0).unit(3, "OUT:1:0", 0)
                .row("trigger_events", "`trigger`, target, type", 9, 3, 0)
                .row("trigger_events", "`trigger`, target, type", 1, 9, 0)
                .row("trigger_events", "`trigger`, target, type", 1, 3, 0);
        deviceManager = house.start();
        house.update(deviceManager, 2);
        press(true);
        assertEquals(1, target());
    }

    @Test
    void oneWayChangeOnlySetsItsValue() throws Exception {
        // Type 3 only ever sets targetValue 1, so a press, a release and another press leave 1.
        load(3, "targetValue=1", "", 0);
        press(true);
        press(false);
        press(true);
        assertEquals(1, target());
    }

    @Test
    void regulatorRampsOnlyWhileHeld() throws Exception {
        // The target has value type 2, which takes levels. With no delay and no pause, the six
        // cycles held must raise it to at least 30 but below 100. Once released, further cycles
        // must leave the level unchanged.
        load(4, "delay=0;changePause=0;changeAmount=10", "", 2);
        press(true);
        house.update(deviceManager, 3);
        short reached = target();
        assertTrue(reached >= 30 && reached < 100, "" + reached);
        press(false);
        short released = target();
        house.update(deviceManager, 3);
        assertEquals(released, target());
    }

    @Test
    void sunblindHeldLongerThanItsDelayRunsForItsDuration() throws Exception {
        // Type 5 with delay 0 keeps the target on through the release for its 300 ms duration,
        // then turns it off.
        load(5, "delay=0;duration=300", "", 0);
        press(true);
        assertEquals(1, target());
        press(false);
        assertEquals(1, target());
        Thread.sleep(350);
        house.update(deviceManager, 2);
        assertEquals(0, target());
    }

    @Test
    void sunblindReleaseSwitchesToItsOffValue() throws Exception {
        // In this sequence the target reads 1 after the second press and 5, the targetValueOff,
        // after the next release. Value type 2 allows a value other than 0 and 1.
        load(5, "targetValueOff=5", "", 2);
        press(true);
        press(false);
        press(true);
        assertEquals(1, target());
        press(false);
        assertEquals(5, target());
    }

    /** Power supply from virtual unit 5 to virtual unit 6, after unit 5 went to the threshold. */
    private short powerSupplyAtThreshold(String activationConditions) throws Exception {
        // Type 7 on virtual units with threshold 10. Unit 5 is set to 10 directly, and two rounds
        // of cycles 150 ms apart let the event reach unit 6.
        house = new TestHouse().unit(5, "VIRTUAL:0:0", 0).unit(6, "VIRTUAL:0:0", 0)
                .row("trigger_events", "`trigger`, target, type, metadata, activation_conditions", 5, 6, 7, "treshold=10", activationConditions);
        deviceManager = house.start();
        deviceManager.getControlUnitBySoftwareId(5).changeState((short) 10);
        house.update(deviceManager, 2);
        Thread.sleep(150);
        house.update(deviceManager, 2);
        return deviceManager.getControlUnitBySoftwareId(6).getState();
    }

    @Test
    void powerSupplySwitchesOnFromItsThreshold() throws Exception {
        assertEquals(1, powerSupplyAtThreshold(""));
        // Dropping unit 5 to 9, below the threshold, turns unit 6 off again.
        deviceManager.getControlUnitBySoftwareId(5).changeState((short) 9);
        house.update(deviceManager, 2);
        assertEquals(0, deviceManager.getControlUnitBySoftwareId(6).getState());
    }

    @Test
    void powerSupplySwitchesOnOnlyUnderItsActivationConditions() throws Exception {
        // A condition that never holds keeps unit 6 off even when unit 5 is at the threshold.
        assertEquals(0, powerSupplyAtThreshold("%hour% > 25"));
    }
}
