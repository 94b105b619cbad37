/*
 * Holds MySQL connection settings and, after buildConnection, one JDBC connection shared by every
 * query builder it creates. Each factory method passes the currently stored connection to a new
 * builder. buildConnection therefore has to run before builders or prepareStatement are used.
 */
package raltetia.AutoPickupPlus.mlib.classes.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class SQLConnection {

	private String host;
	private String port;
	private String user;
	private String pass;
	private String db;

	private Connection connection = null;

	public SQLConnection(String host, String port, String user, String pass, String db) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.pass = pass;
		this.db = db;
	}

	public SQLConnection(String user, String pass, String db) {
		// This constructor defaults the host to localhost and the port to 3306.
		this("localhost", "3306", user, pass, db);
	}

	public void buildConnection() throws SQLException {
		String url = "jdbc:mysql://" + host + ":" + port + "/" + db + "?useSSL=false";
		// Each call opens a new connection and replaces the stored one. Builders created earlier
		// keep the connection they were given.
		this.connection = DriverManager.getConnection(url, user, pass);
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException {
		return connection.prepareStatement(sql);
	}

	public SelectQuery newSelectQuery(String table, String... selections) {
		return new SelectQuery(connection, table, selections);
	}
	
	public InsertQuery newInsertQuery(String table) {
		return new InsertQuery(connection, table);
	}
	
	public UpdateQuery newUpdateQuery(String table) {
		return new UpdateQuery(connection, table);
	}
	
	public CreateTableQuery newCreateTableQuery(String table) {
		return new CreateTableQuery(connection, table);
	}
	
	public DeleteQuery newDeleteQuery(String table) {
		return new DeleteQuery(connection, table);
	}
	
	public Connection getConnection() {
		return this.connection;
	}
}
