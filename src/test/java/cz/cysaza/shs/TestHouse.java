package cz.cysaza.shs;

import cz.cysaza.shs.allcomplib.transducers.EwcAccess;
import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.device.DeviceManager;
import cz.cysaza.shs.device.GSM;
import cz.cysaza.shs.util.TimeZoneData;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A fresh test database loaded from the shipped schema, and an in-test EWC service (a Proxy of
 * EwcAccess) that serves input bits and T inputs and records output writes.
 */
public class TestHouse {
    /**
     * Needs a local MySQL-compatible server where root has an empty password. Every TestHouse
     * drops and rebuilds shs_test, so tests must not run in parallel.
     */
    public static final MysqlConnectionParams DB = new MysqlConnectionParams("127.0.0.1", 3306, "shs_test", "root", "");

    /** Input bits of each EWC, bit n is input n. */
    public final Map<Integer, Integer> halls = new ConcurrentHashMap<>();
    /** T inputs in tenths of a degree, keyed "ewc:input". */
    public final Map<String, Integer> temperatures = new ConcurrentHashMap<>();
    public final List<String> writes = Collections.synchronizedList(new ArrayList<>());

    public final EwcAccess ewcAccess = (EwcAccess) Proxy.newProxyInstance(EwcAccess.class.getClassLoader(),
            new Class<?>[] {EwcAccess.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    // Mask bit ewc-1 selects EWC ewc. Values come in ascending EWC order, and
                    // absent EWCs read 0. E.g. mask 0b101 gives {halls[1], halls[3]}.
                    case "gtId":
                        long mask = (Long) args[0];
                        List<Integer> values = new ArrayList<>();
                        for (int ewc = 1; ewc <= 64; ewc++) {
                            if ((mask & (1L << (ewc - 1))) != 0) values.add(halls.getOrDefault(ewc, 0));
                        }
                        return values.stream().mapToInt(Integer::intValue).toArray();
                    case "getIn":
                        // Both arguments arrive boxed as Short: the EWC id, then the input number.
                        return ((halls.getOrDefault((int) (Short) args[0], 0) >> (Short) args[1]) & 1) == 1;
                    case "gTIn":
                        return temperatures.getOrDefault(args[0] + ":" + args[1], 0);
                    case "sOut":
                    case "sAOut":
                        // Recorded as "name ewc io value", e.g. "sOut 1 0 1".
                        writes.add(method.getName() + " " + args[0] + " " + args[1] + " " + args[2]);
                        return null;
                    default:
                        // Any other call throws, including Object methods such as toString, so
                        // unexpected use fails the test.
                        throw new UnsupportedOperationException(method.getName());
                }
            });

    public TestHouse() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
                Statement s = c.createStatement()) {
            s.execute("DROP DATABASE IF EXISTS shs_test");
            s.execute("CREATE DATABASE shs_test");
        }
        try (Connection c = connect(); Statement s = c.createStatement()) {
            // The schema is split at every ";", so no statement may contain one. The path is
            // relative to the working directory.
            for (String statement : Files.readString(Path.of("db/schema.sql")).split(";")) {
                if (!statement.isBlank()) s.execute(statement);
            }
        }
    }

    /** Inserts one row: columns as in SQL, values in their order. */
    public TestHouse row(String table, String columns, Object... values) throws Exception {
        // Needs at least one value. Table and columns are pasted in as text, so reserved words
        // such as trigger must be backquoted.
        String sql = "INSERT INTO `" + table + "` (" + columns + ") VALUES (?" + ",?".repeat(values.length - 1) + ")";
        try (Connection c = connect(); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) s.setObject(i + 1, values[i]);
            s.executeUpdate();
        }
        return this;
    }

    /** Adds a control unit: software address, hardware address, value type. */
    public TestHouse unit(int softwareId, String hardwareAddress, int valueType) throws Exception {
        return row("control_units", "software_address, hardware_address, value_type, description", softwareId,
                hardwareAddress, valueType, "Unit " + softwareId);
    }

    /** Reads one number, or -1 when there is no row. */
    public long query(String sql, Object... values) throws Exception {
        try (Connection c = connect(); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) s.setObject(i + 1, values[i]);
            ResultSet rs = s.executeQuery();
            // Reads only the first column of the first row.
            return rs.next() ? rs.getLong(1) : -1;
        }
    }

    /** Loads the house as the program does, reading EWC 1. */
    public DeviceManager start(GSM... gsmUnits) {
        DeviceManager deviceManager = new DeviceManager(new TimeZoneData("Europe/Prague", "50.0755", "14.4378"));
        deviceManager.setGSMUnits(List.of(gsmUnits));
        // Only EWC 1 is active.
        deviceManager.setActiveEwcs(Set.of(1));
        deviceManager.init(DB, null, ewcAccess);
        return deviceManager;
    }

    /** Runs update cycles as the program's loop does. */
    public void update(DeviceManager deviceManager, int cycles) throws InterruptedException {
        for (int i = 0; i < cycles; i++) {
            deviceManager.update(ewcAccess, DB);
            Thread.sleep(2);
        }
    }

    /** Sets input bit n of EWC 1. */
    public void input(int n, boolean on) {
        // A missing key just takes the new value; otherwise the bit is set or cleared. E.g.
        // starting from 0b01, input(1, true) gives 0b11, then input(0, false) gives 0b10.
        halls.merge(1, on ? 1 << n : 0, (old, bit) -> on ? old | bit : old & ~(1 << n));
    }

    /** Waits until the EWC service has received this write (outputs are written on own threads). */
    public boolean awaitWrite(String write) throws InterruptedException {
        // Waits up to 250 × 20 ms = 5 s. It matches any write since the last clear, so clear first
        // when the same write may already be listed.
        for (int i = 0; i < 250 && !writes.contains(write); i++) Thread.sleep(20);
        return writes.contains(write);
    }

    private static Connection connect() throws Exception {
        return DriverManager.getConnection(DB.getUrl(), DB.getUser(), DB.getPassword());
    }
}
