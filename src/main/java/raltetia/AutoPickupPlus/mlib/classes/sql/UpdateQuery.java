/*
 * Builds an UPDATE statement from chained set and whereEquals calls, with every value bound as a
 * parameter. Assignments and conditions are kept in separate parallel lists. getStatement binds
 * the assignment values first and the condition values after them, matching their positions in the
 * text.
 */
package raltetia.AutoPickupPlus.mlib.classes.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UpdateQuery extends SQLQuery {

	private String tableActingOn;

	public UpdateQuery(Connection connection, String table) {
		super(connection);
		this.tableActingOn = table;
	}

	private List<String> searchColumns = new ArrayList<>();
	private List<Object> searchValues = new ArrayList<>();
	private List<String> updateColumns = new ArrayList<>();
	private List<Object> updateValues = new ArrayList<>();

	public UpdateQuery whereEquals(String column, Object value) {
		this.searchColumns.add(column);
		this.searchValues.add(value);
		return this;
	}

	public UpdateQuery set(String column, Object value) {
		this.updateColumns.add(column);
		this.updateValues.add(value);
		return this;
	}

	private String buildQuery() {
		// Example: set("a", 1).set("b", 2).whereEquals("id", 5) gives "UPDATE `t` SET `a` = ?, `b`
		// = ? WHERE `id` = ?". The text always contains both SET and WHERE, so at least one set
		// call and one whereEquals call are needed to produce valid SQL.
		return "UPDATE `" + this.tableActingOn + "` SET `" + String.join("` = ?, `", updateColumns)
				+ "` = ? WHERE `" + String.join("` = ? AND `", searchColumns) + "` = ?";
	}

	@Override
	public PreparedStatement getStatement() throws SQLException {
		PreparedStatement stmn = getConnection().prepareStatement(buildQuery());
		// A single counter runs from 1 through the SET values and then the WHERE values. In the
		// example above, a binds to 1, b to 2 and id to 3.
		int i = 1;
		for (Object value : this.updateValues) {
			stmn.setObject(i++, value);
		}
		for (Object value : this.searchValues) {
			stmn.setObject(i++, value);
		}
		return stmn;
	}

}
