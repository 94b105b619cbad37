/*
 * Builds a DELETE statement whose WHERE clause joins column equality tests with AND, and binds the
 * compared values as parameters. whereEquals records each column and value in parallel lists.
 * getStatement renders the text and binds the values in the same order.
 */
package raltetia.AutoPickupPlus.mlib.classes.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeleteQuery extends SQLQuery {

	private List<String> searchColumns = new ArrayList<>();
	private List<Object> searchValues = new ArrayList<>();
	private String tableActingOn;

	public DeleteQuery(Connection connection, String tableActingOn) {
		super(connection);
		this.tableActingOn = tableActingOn;
	}

	public DeleteQuery whereEquals(String column, Object value) {
		this.searchColumns.add(column);
		this.searchValues.add(value);
		return this;
	}

	private String buildQuery() {
		String res = "DELETE  FROM `" + this.tableActingOn + "`";
		if (this.searchColumns.size() != 0) {
			// Example: whereEquals("a", 1).whereEquals("b", 2) renders "WHERE `a` = ? AND `b` =
			// ?". With no conditions no WHERE is added, so every row in the table matches.
			res += " WHERE `" + String.join("` = ? AND `", searchColumns) + "` = ?";
		}
		return res + ";";
	}

	@Override
	public PreparedStatement getStatement() throws SQLException {
		PreparedStatement stmn = getConnection().prepareStatement(buildQuery());
		// JDBC parameters are numbered from 1, so the value at list index i goes to parameter i +
		// 1.
		for (int i = 0; i < this.searchColumns.size(); i++) {
			stmn.setObject(i + 1, this.searchValues.get(i));
		}
		return stmn;
	}

}
