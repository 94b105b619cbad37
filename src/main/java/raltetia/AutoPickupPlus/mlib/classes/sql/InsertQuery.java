/*
 * Builds a multi-row INSERT statement with every value bound as a parameter. columns sets the
 * column list, and each values call adds one row. buildQuery repeats one placeholder group per
 * row, and getStatement binds all rows in order.
 */
package raltetia.AutoPickupPlus.mlib.classes.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class InsertQuery extends SQLQuery {

	private String table;
	private List<String> columns = new ArrayList<>();
	private List<List<Object>> values = new ArrayList<>();

	public InsertQuery(Connection connection, String table) {
		super(connection);
		this.table = table;
	}

	/**
	 * Values stay in call order and are bound in that order, so they have to line up with the
	 * order of the columns.
	 */
	public InsertQuery values(Object... valuesArray) {
		List<Object> row = new ArrayList<>();
		for (Object value : valuesArray) {
			row.add(value);
		}
		this.values.add(row);
		return this;
	}

	public InsertQuery columns(String... columnsArray) {
		for (String column : columnsArray) {
			this.columns.add(column);
		}
		return this;
	}

	private String buildQuery() {
		List<String> questionMarks = new ArrayList<>();
		for (int i = 0; i < this.columns.size(); i++) {
			questionMarks.add("?");
		}
		String valuesQuestions = String.join(", ", questionMarks);
		// Example: columns("a", "b") with two values calls gives "INSERT INTO `t` (`a`, `b`)
		// VALUES (?, ?), (?, ?)". The number of placeholders per row comes from the column count,
		// so each row must supply exactly that many values for the bindings to match.
		String query = "INSERT INTO `" + table + "` (`" + String.join("`, `", columns) + "`) VALUES ";
		List<String> valueQueries = new ArrayList<>();
		for (int i = 0; i < values.size(); i++) {
			valueQueries.add(valuesQuestions);
		}
		query += "(" + String.join("), (", valueQueries) + ")";
		return query;
	}

	@Override
	public PreparedStatement getStatement() throws SQLException {
		PreparedStatement stmn = getConnection().prepareStatement(buildQuery());
		// Parameters are numbered across all rows, row after row, starting at 1. With two columns,
		// the second row's first value goes to parameter 3.
		int i = 1;
		for (List<Object> row : this.values) {
			for (Object value : row) {
				stmn.setObject(i++, value);
			}
		}
		return stmn;
	}

}
