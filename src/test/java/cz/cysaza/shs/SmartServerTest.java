/*
 * Starts one real server over a shared test house, with its listener on a free port and its main
 * loop on a daemon thread. The tests talk to it over one socket: ask() writes one request line and
 * reads one reply line. All tests share the server, the connection and the database, so state left
 * by one test is visible to the others. Sleeps give the loop time to pick up changes made directly
 * in the test house.
 */
package cz.cysaza.shs;

import static org.junit.jupiter.api.Assertions.*;

import cz.cysaza.shs.cfg.Configuration;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Client commands through the server's own listener, as the program starts them.
 */
class SmartServerTest {
    private static TestHouse house;
    private static Socket client;
    private static BufferedReader in;
    private static PrintWriter out;

    @BeforeAll
    static void startServer() throws Exception {
        // Unit 2 is an IN unit with value type 1 and has the thermostat row: value 21, inactive.
        // Sector 1 has tolerance 2 and a 60000 ms activation delay.
        house = new TestHouse()
                .unit(1, "IN:1:0", 0).unit(2, "IN:1:1", 1).unit(3, "OUT:1:0", 0).unit(4, "OUT:1:1", 0)
                .row("thermostats", "control_unit, value, active", 2, 21, 0)
                .row("security_sectors", "id, name, notification_tolerance, activation_delay", 1, "House", 2, 60000);
        SmartServer server = new SmartServer(new Configuration(SmartServer.CONFIG_FILE), TestHouse.DB, house.ewcAccess);
        // Port 0 lets the system pick a free port, and listen returns the port it got, which the
        // client then connects to.
        int port = server.listen(0);
        // run blocks, so it gets its own thread. As a daemon thread it does not keep the JVM
        // running after the tests end.
        Thread loop = new Thread(() -> {
            try {
                server.run();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        loop.setDaemon(true);
        loop.start();
        client = new Socket("localhost", port);
        in = new BufferedReader(new InputStreamReader(client.getInputStream()));
        out = new PrintWriter(client.getOutputStream(), true);
        // Gives the loop time to accept the connection before the first request is sent.
        Thread.sleep(200);
    }

    @AfterAll
    static void disconnect() throws Exception {
        client.close();
    }

    /**
     * Requests and replies are one line each and strictly paired in order, so a request that gets
     * no reply blocks in readLine.
     */
    private static String ask(String request) throws Exception {
        out.println(request);
        return in.readLine();
    }

    @Test
    void unitState() throws Exception {
        // states lists unit:state pairs separated by spaces, and a 1-99 range gives only the units
        // that exist. Unit 99 gives $NULLXEWC, and a missing argument gives $WNXARG.
        assertTrue(ask("states").matches("1:\\d+ 2:\\d+ 3:\\d+ 4:\\d+"));
        assertEquals("1:0", ask("states 1-99"));
        assertEquals("0", ask("state 1"));
        assertEquals("$NULLXEWC", ask("state 99"));
        assertEquals("$WNXARG", ask("state"));
        assertEquals("0", ask("controlsource 1"));
        assertEquals("1:0", ask("controlsources 1"));
        // Setting input bit 0 of EWC 1 reaches unit 1 once the loop has read the EWC again.
        house.input(0, true);
        Thread.sleep(200);
        assertEquals("1:1", ask("states 1"));
    }

    @Test
    void thermostatCommands() throws Exception {
        // The T input is in tenths, so 215 reads as 21.5. Unit 3 is an output, so temp on it gives
        // $NXEWCI. The active flag accepts only 0 or 1, so 5 gives $NLXVAL.
        house.temperatures.put("1:1", 215);
        Thread.sleep(200);
        assertEquals("21.5", ask("temp 2"));
        assertEquals("$NXEWCI", ask("temp 3"));
        assertEquals("21.0", ask("thermget 2"));
        assertEquals("$OK", ask("thermset 2 22.5"));
        assertEquals("22.5", ask("thermget 2"));
        assertEquals("1:0-2:0", ask("thermsactiveget"));
        assertEquals("$OK", ask("thermactive 2 1"));
        assertEquals("2:1", ask("thermsactiveget 2"));
        assertEquals("$NLXVAL", ask("thermactive 2 5"));
    }

    @Test
    void outputReachesTheEwcAndTheDatabase() throws Exception {
        // OUT:1:0 is output 0 of EWC 1, so the command shows up as a write to EWC 1 output 0. The
        // database row is written asynchronously, so the count is polled for about 2 s.
        assertEquals("$NULLXEWC", ask("output 99 1"));
        assertEquals("$OK", ask("output 3 1"));
        assertTrue(house.awaitWrite("sOut 1 0 1"));
        assertEquals("1", ask("state 3"));
        assertEquals("3", ask("controlsource 3"));
        for (int i = 0; i < 100 && house.query("SELECT COUNT(*) FROM output_states WHERE software_id = 3 AND value = 1") < 1; i++)
            Thread.sleep(20);
        assertEquals(1, house.query("SELECT COUNT(*) FROM output_states WHERE software_id = 3 AND value = 1"));
    }

    @Test
    void clock() throws Exception {
        // getdate replies as day/month/year and gettime as hh:mm:ss. getticks must grow across a
        // 200 ms pause.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), ask("getdate"));
        assertTrue(ask("gettime").matches("\\d\\d:\\d\\d:\\d\\d"));
        long ticks = Long.parseLong(ask("getticks"));
        Thread.sleep(200);
        assertTrue(Long.parseLong(ask("getticks")) > ticks);
    }

    @Test
    void securityArmingNeedsThePin() throws Exception {
        // A wrong PIN is refused with $NMXPINCOD, and the sector state stays unchanged for both
        // arming and disarming. securitystatesget lists id:state pairs.
        assertEquals("$NMXPINCOD", ask("securityenable 0000 1"));
        assertEquals("1:0", ask("securitystatesget"));
        assertEquals("$OK", ask("securityenable 1234 1"));
        assertEquals("1:1", ask("securitystatesget"));
        assertEquals("$NMXPINCOD", ask("securitydisable 0000 1"));
        assertEquals("1:1", ask("securitystatesget"));
        assertEquals("$OK", ask("securitydisable 1234 1"));
        assertEquals("1:0", ask("securitystatesget"));
    }

    @Test
    void macroQueuesItsSteps() throws Exception {
        // A macro's steps are separated by semicolons, each a comma list of key=value pairs, with
        // delay in milliseconds. In the four-step macro the step setting 0 has the largest delay
        // (3 ms), so 100 ms later unit 4 reads 0.
        assertEquals("$OK", ask("macro type=value,cu=4,value=1,delay=100"));
        assertTrue(house.awaitWrite("sOut 1 1 1"));
        assertEquals("1", ask("state 4"));
        assertEquals("$OK", ask("macro type=value,cu=4,value=1;type=value,cu=4,value=1,delay=1;type=value,cu=4,value=1,delay=2;type=value,cu=4,value=0,delay=3"));
        Thread.sleep(100);
        assertEquals("0", ask("state 4"));
        assertEquals("$WNXARG", ask("macro"));
    }

    @Test
    void unknownCommand() throws Exception {
        // An unknown word and an empty line both give $UNKXCMD.
        assertEquals("$UNKXCMD", ask("fly 1"));
        assertEquals("$UNKXCMD", ask(""));
    }
}
