package raltetia.AutoPickupPlus.mlib.classes.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base for the query builders. Each update or search prepares a new statement from the builder's
 * current state. Update closes its statement; search closes it once the result set is closed.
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
		try (PreparedStatement statement = getStatement()) {
			statement.executeUpdate();
		}
	}

	public ResultSet search() throws SQLException {
		PreparedStatement statement = getStatement();
		statement.closeOnCompletion();
		return statement.executeQuery();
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
