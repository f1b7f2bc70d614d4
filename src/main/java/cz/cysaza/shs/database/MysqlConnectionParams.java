/*
 * Holds the host, port, database name and credentials for the database server and builds the
 * MariaDB JDBC URL from them.
 */
package cz.cysaza.shs.database;

/**
 * Where and as whom to connect to the MariaDB/MySQL server.
 */
public class MysqlConnectionParams {
    private final String host;
    private final int port;
    private final String database;
    private final String user;
    private final String password;
    
    public MysqlConnectionParams(String host, int port, String database, String user, String password) {
        this.host = host;
        this.port = port;
        this.database = database;
        this.user = user;
        this.password = password;
    }
    
    public String getUrl() {
        return "jdbc:mariadb://" + host + ":" + port + "/" + database;
    }
    
    public String getUser() {
        return user;
    }
    
    public String getPassword() {
        return password;
    }
}
