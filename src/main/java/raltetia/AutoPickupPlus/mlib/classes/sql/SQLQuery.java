package raltetia.AutoPickupPlus.mlib.classes.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base for the query builders. Each update or search prepares a new statement from the builder's
 * current state.
 */
public abstract class SQLQuery {

	private Connection connection;

	public SQLQuery(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public abstract PreparedStatement getStatement() throws SQLException;

	public void update() throws SQLException {
		getStatement().executeUpdate();
	}

	public ResultSet search() throws SQLException {
		return getStatement().executeQuery();
	}

	/**
	 * @deprecated DEBUG FUNCTION ONLY
	 */
	@Deprecated
	public void showDebug() throws SQLException {
		// Prints whatever the driver's PreparedStatement.toString returns.
		System.out.println(getStatement().toString());
	}

}
