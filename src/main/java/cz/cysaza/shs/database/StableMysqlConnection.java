package cz.cysaza.shs.database;

import cz.cysaza.shs.logging.Messages;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * JDBC connection that opens on construction. When a statement fails because the connection was
 * lost, it reconnects and runs the statement once more; SQL errors are logged.
 */
public class StableMysqlConnection {
    private final MysqlConnectionParams params;
    private Connection connection;
    
    public StableMysqlConnection(MysqlConnectionParams params) {
        this.params = params;
        // A failed connect is only logged. The connection stays null, and each statement then goes
        // through the reconnect path.
        connect();
    }
    
    private void connect() {
        try {
            connection = DriverManager.getConnection(params.getUrl(), params.getUser(), params.getPassword());
        } catch (SQLException e) {
            Messages.error("<StableMysqlConnection> Could not connect to " + params.getUrl() + ".");
            Messages.error(Messages.getStackTrace(e));
        }
    }
    
    /**
     * Returns null when the query failed.
     */
    public ResultSet executeQuery(String sql) {
        // The statement stays open because closing it would also close the returned ResultSet.
        return execute(sql, () -> connection.createStatement().executeQuery(sql), null);
    }
    
    /**
     * Returns the number of changed rows, or -1 when the statement failed.
     */
    public int executeUpdate(String sql) {
        return execute(sql, () -> {
            // Closed once the update count has been read.
            try (Statement statement = connection.createStatement()) {
                return statement.executeUpdate(sql);
            }
        }, -1);
    }
    
    public void closeConnection() {
        try {
            if (connection != null) connection.close();
        } catch (SQLException e) {
            Messages.error(Messages.getStackTrace(e));
        }
    }
    
    private interface SqlAction<T> {
        T run() throws SQLException;
    }
    
    /**
     * Runs the statement; when it failed because the connection was lost, reconnects and runs it
     * once more. Returns failed when it did not succeed.
     */
    private <T> T execute(String sql, SqlAction<T> action, T failed) {
        try {
            // A missing connection raises SQLException here, so it takes the same retry path as a
            // lost one.
            return runConnected(action);
        } catch (SQLException e) {
            // Only a lost connection earns a second try. Other SQL errors, such as bad syntax,
            // fail at once, and no statement runs more than twice.
            if (isConnectionLost()) {
                connect();
                try {
                    return runConnected(action);
                } catch (SQLException e2) {
                    // When the retry also fails, its error is the one logged.
                    e = e2;
                }
            }
            Messages.error("<StableMysqlConnection> Statement failed: " + sql);
            Messages.error(Messages.getStackTrace(e));
            return failed;
        }
    }
    
    private <T> T runConnected(SqlAction<T> action) throws SQLException {
        if (connection == null) throw new SQLException("Not connected.");
        return action.run();
    }
    
    private boolean isConnectionLost() {
        try {
            // `isValid` waits at most 2 seconds. A failing check also counts as lost.
            return connection == null || !connection.isValid(2);
        } catch (SQLException e) {
            return true;
        }
    }
}
