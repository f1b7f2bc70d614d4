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
        try {
            return executeQueryOnce(sql);
        } catch (SQLException e) {
            if (isConnectionLost()) {
                connect();
                try {
                    return executeQueryOnce(sql);
                } catch (SQLException e2) {
                    e = e2;
                }
            }
            logError(sql, e);
            return null;
        }
    }
    
    /**
     * Returns the number of changed rows, or -1 when the statement failed.
     */
    public int executeUpdate(String sql) {
        try {
            return executeUpdateOnce(sql);
        } catch (SQLException e) {
            if (isConnectionLost()) {
                connect();
                try {
                    return executeUpdateOnce(sql);
                } catch (SQLException e2) {
                    e = e2;
                }
            }
            logError(sql, e);
            return -1;
        }
    }
    
    public void closeConnection() {
        try {
            if (connection != null) connection.close();
        } catch (SQLException e) {
            Messages.error(Messages.getStackTrace(e));
        }
    }
    
    private ResultSet executeQueryOnce(String sql) throws SQLException {
        if (connection == null) throw new SQLException("Not connected.");
        return connection.createStatement().executeQuery(sql);
    }
    
    private int executeUpdateOnce(String sql) throws SQLException {
        if (connection == null) throw new SQLException("Not connected.");
        try (Statement statement = connection.createStatement()) {
            return statement.executeUpdate(sql);
        }
    }
    
    private boolean isConnectionLost() {
        try {
            return connection == null || !connection.isValid(2);
        } catch (SQLException e) {
            return true;
        }
    }
    
    private void logError(String sql, SQLException e) {
        Messages.error("<StableMysqlConnection> Statement failed: " + sql);
        Messages.error(Messages.getStackTrace(e));
    }
}
