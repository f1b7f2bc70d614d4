/*
 * Checks StableMysqlConnection against a freshly created test database. It inserts a row through
 * the LOG_OUTPUT_STATE template and reads it back, and gets null from a query on a missing table.
 * It also checks recovery after the server has killed the connection.
 */
package cz.cysaza.shs.database;

import static org.junit.jupiter.api.Assertions.*;

import cz.cysaza.shs.TestHouse;

import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

class StableMysqlConnectionTest {

    @Test
    void writesAndReadsATable() throws Exception {
        new TestHouse();
        StableMysqlConnection database = new StableMysqlConnection(TestHouse.DB);
        // The template's placeholders are filled by plain text replacement. One inserted row gives
        // an update count of 1.
        assertEquals(1, database.executeUpdate(SqlCommands.LOG_OUTPUT_STATE
                .replace("%softwareId%", "3").replace("%time%", "1000").replace("%value%", "1")));
        ResultSet rs = database.executeQuery("SELECT `software_id`, `value` FROM `output_states`");
        assertTrue(rs.next());
        assertEquals(3, rs.getInt("software_id"));
        assertEquals(1, rs.getInt("value"));
        assertNull(database.executeQuery("SELECT * FROM `no_such_table`"));
        database.closeConnection();
    }

    @Test
    void reconnectsAndRunsTheStatementAgainWhenTheConnectionWasLost() throws Exception {
        new TestHouse();
        StableMysqlConnection database = new StableMysqlConnection(TestHouse.DB);
        ResultSet rs = database.executeQuery("SELECT CONNECTION_ID()");
        rs.next();
        long lostConnection = rs.getLong(1);

        // A second connection kills the first one by its id. The next query on the first
        // connection must reconnect and run again, which the changed connection id proves.
        StableMysqlConnection admin = new StableMysqlConnection(TestHouse.DB);
        admin.executeUpdate("KILL " + lostConnection);
        admin.closeConnection();

        rs = database.executeQuery("SELECT CONNECTION_ID()");
        assertNotNull(rs);
        assertTrue(rs.next());
        assertNotEquals(lostConnection, rs.getLong(1));
        database.closeConnection();
    }
}
