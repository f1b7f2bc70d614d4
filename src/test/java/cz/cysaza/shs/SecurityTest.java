/*
 * Drives one security sector against the test database and the in-test EWC service. Each test
 * first inserts rows with house(), then loads the devices with start(). It flips the window input
 * with window() and runs update cycles so the sector sees each change. Unit states are read back
 * with state(), and output switching is checked through the writes recorded by the EWC proxy. The
 * SMS test adds a pseudo-terminal modem run by a Python child process, and the test plays the
 * modem's side of the text-mode exchange.
 */
package cz.cysaza.shs;

import static org.junit.jupiter.api.Assertions.*;

import cz.cysaza.shs.device.DeviceManager;
import cz.cysaza.shs.device.GSM;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Sector 1 guards a window (unit 1 on input 0 of EWC 1); its alarm switches a siren (unit 3) and
 * flashes a light (unit 4).
 */
class SecurityTest {
    private TestHouse house;
    private DeviceManager deviceManager;

    private static final String EVENT = "security_id, control_unit, type, metadata";

    /**
     * The sector gets activation delay 0 plus the given last state and notification tolerance. The
     * window row's security column ties unit 1 to sector 1. Units 3 and 4 are outputs that the
     * security events target. house() must run before start() and window(), because both use the
     * house field it sets.
     */
    private TestHouse house(int lastState, int tolerance) throws Exception {
        return house = new TestHouse()
                .row("security_sectors", "id, name, notification_tolerance, activation_delay, last_state", 1, "House", tolerance, 0, lastState)
                .row("control_units", "software_address, hardware_address, description, security", 1, "IN:1:0", "Okno v kuchyni", "1")
                .unit(3, "OUT:1:0", 0).unit(4, "OUT:1:1", 0);
    }

    /**
     * Runs two update cycles after loading, so the sector has been processed at least twice before
     * it is returned to the test.
     */
    private SecuritySector start(GSM... gsmUnits) throws Exception {
        deviceManager = house.start(gsmUnits);
        house.update(deviceManager, 2);
        return deviceManager.getSecuritySectors().get(1);
    }

    /**
     * Three cycles let the device manager read the changed input bit of EWC 1 and pass it to the
     * sector.
     */
    private void window(boolean open) throws InterruptedException {
        house.input(0, open);
        house.update(deviceManager, 3);
    }

    private short state(int unit) {
        return deviceManager.getControlUnitBySoftwareId(unit).getState();
    }

    @Test
    void sectorSavedAsStartedIsActiveAtOnce() throws Exception {
        // Last state 1 marks a started sector. With activation delay 0, the test expects it to be
        // activated right after loading, without any call to start.
        house(1, 2).row("security_events", EVENT, 1, 3, 0, "");
        SecuritySector sector = start();
        assertTrue(sector.isActivated());
    }

    @Test
    void alarmSwitchesItsUnitsAndStopInterruptsThem() throws Exception {
        // Tolerance 2 means two window notifications are needed before the alarm. The event on
        // unit 4 carries 50 ms on and 50 ms off times for flashing.
        house(0, 2).row("security_events", EVENT, 1, 3, 0, "")
                .row("security_events", EVENT, 1, 4, 1, "timeOn=50;timeOff=50");
        SecuritySector sector = start();
        assertFalse(sector.isStarted());

        sector.start(TestHouse.DB);
        house.update(deviceManager, 2);
        assertTrue(sector.isActivated());
        window(true);
        // Opening counts one notification, so the counter goes from 2 to 1 and unit 3 stays off.
        // Closing counts the second, and the counter reaches 0.
        assertEquals(1, sector.getRemainingNotificationsToAlarm());
        assertEquals(0, state(3));
        window(false);
        assertEquals(0, sector.getRemainingNotificationsToAlarm());
        // The switching caused by the alarm is only seen after further update cycles, so the test
        // runs two more before reading unit 3.
        house.update(deviceManager, 2);
        assertEquals(1, state(3));
        // Earlier writes are cleared so the two asserts below see only writes made while flashing.
        // Twenty cycles of about 10 ms each cover several 50 ms on/off periods.
        house.writes.clear();
        for (int i = 0; i < 20; i++) {
            house.update(deviceManager, 1);
            Thread.sleep(10);
        }
        assertTrue(house.awaitWrite("sOut 1 1 1"));
        assertTrue(house.awaitWrite("sOut 1 1 0"));

        // Stopping must turn both units off. The second check comes 120 ms later, longer than one
        // flash period, and shows that no queued flash turns unit 4 back on.
        sector.stop(TestHouse.DB);
        house.update(deviceManager, 2);
        assertEquals(0, state(3));
        assertEquals(0, state(4));
        Thread.sleep(120);
        house.update(deviceManager, 2);
        assertEquals(0, state(4));
    }

    @Test
    void alarmSendsSmsThroughTheModem() throws Exception {
        // A Python child process opens a pseudo-terminal in raw mode and links its slave end at
        // this path, so GSM opens it like a serial device. Bytes GSM writes come out on the
        // child's stdout, and bytes the test writes to the child's stdin go back to GSM.
        Path device = Files.createTempDirectory("gsm").resolve("modem");
        Process modem = new ProcessBuilder("python3", "-c", String.join("\n",
                "import os, pty, select, sys, tty",
                "m, s = pty.openpty()",
                "tty.setraw(s)",
                "os.symlink(os.ttyname(s), sys.argv[1])",
                "print('ready', flush=True)",
                "while True:",
                "    r = select.select([m, 0], [], [])[0]",
                "    if m in r: os.write(1, os.read(m, 1024))",
                "    if 0 in r:",
                "        d = os.read(0, 1024)",
                "        if not d: break",
                "        os.write(m, d)"), device.toString()).start();
        try {
            InputStream fromModem = modem.getInputStream();
            // Waits until the child reports that the link exists, before GSM tries to open it.
            expect(fromModem, "ready\n");
            // Tolerance 1 makes the first opening raise the alarm. As the later expect shows, the
            // message template's placeholder is filled with the window unit's description.
            house(0, 1).row("security_events", EVENT, 1, 1, 2, "phoneNumber=+420777000111;message=Poplach: %firstTriggerDescription%");
            start(new GSM((short) 1, device.toString())).start(TestHouse.DB);
            house.update(deviceManager, 2);
            window(true);

            // The exchange follows AT text mode: select text mode, get OK, send the number, get
            // the prompt, then send the message ended by Ctrl-Z and get a confirmation. Every
            // expect must match exactly, so any extra or missing byte fails after the 10 s
            // deadline.
            expect(fromModem, "AT+CMGF=1\r");
            answer(modem, "\r\nOK\r\n");
            expect(fromModem, "AT+CMGS=\"+420777000111\"\r");
            answer(modem, "\r\n> ");
            expect(fromModem, "Poplach: Okno v kuchyni\u001a");
            answer(modem, "\r\n+CMGS: 1\r\n\r\nOK\r\n");
        } finally {
            // Ends the relay process even when an assert fails, so it does not outlive the test.
            modem.destroy();
        }
    }

    /**
     * Reads one byte at a time and compares the whole buffer with the text. Once an unexpected
     * byte arrives, the buffer can never match, so the loop hits the deadline and the failure
     * message shows what arrived. ISO-8859-1 maps each byte to exactly one char.
     */
    private static void expect(InputStream in, String text) throws Exception {
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        long deadline = System.currentTimeMillis() + 10000;
        while (!read.toString(StandardCharsets.ISO_8859_1).equals(text)) {
            assertTrue(System.currentTimeMillis() < deadline, "modem got: " + read);
            if (in.available() > 0) read.write(in.read());
            else Thread.sleep(10);
        }
    }

    /**
     * The flush pushes the bytes through to the child right away instead of leaving them buffered.
     */
    private static void answer(Process modem, String text) throws Exception {
        modem.getOutputStream().write(text.getBytes(StandardCharsets.ISO_8859_1));
        modem.getOutputStream().flush();
    }
}
