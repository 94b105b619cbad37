/*
 * Builds a SELECT statement over chosen columns, with optional equality conditions joined by AND.
 * The column list is fixed in the constructor. whereEquals adds conditions, and getStatement
 * renders the text and binds the condition values in call order.
 */
package raltetia.AutoPickupPlus.mlib.classes.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SelectQuery extends SQLQuery {

	private String tableActingOn;
	private String selections;
	private List<String> searchColumns = new ArrayList<>();
	private List<Object> searchValues = new ArrayList<>();

	public SelectQuery(Connection connection, String tableActingOn, String... toSelect) {
		super(connection);
		this.tableActingOn = tableActingOn;
		// With no column names the query selects "*". Otherwise the names are backquoted and
		// joined, so ("a", "b") becomes "`a`, `b`".
		if (toSelect.length == 0) {
			this.selections = "*";
		} else {
			this.selections = "`" + String.join("`, `", toSelect) + "`";
		}
	}

	private String buildQuery() {
		String res = "SELECT " + selections + " FROM `" + tableActingOn + "`";
		if (this.searchColumns.size() != 0) {
			// Example: whereEquals("id", 5) renders "SELECT * FROM `t` WHERE `id` = ?;". The value
			// 5 is bound as parameter 1 in getStatement.
			res += " WHERE `" + String.join("` = ? AND `", searchColumns) + "` = ?";
		}
		return res + ";";
	}

	public SelectQuery whereEquals(String column, Object value) {
		this.searchColumns.add(column);
		this.searchValues.add(value);
		return this;
	}

	@Override
	public PreparedStatement getStatement() throws SQLException {
		PreparedStatement stmn = getConnection().prepareStatement(buildQuery());
		for (int i = 0; i < this.searchColumns.size(); i++) {
			stmn.setObject(i + 1, this.searchValues.get(i));
		}
		return stmn;
	}
}
