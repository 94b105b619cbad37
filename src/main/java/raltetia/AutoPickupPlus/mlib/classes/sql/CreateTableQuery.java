/*
 * Builds a CREATE TABLE IF NOT EXISTS statement from chained column calls. Each add method appends
 * a column definition and returns the builder. buildQuery joins the column definitions and then
 * the primary-key clauses. getStatement prepares that text on the connection given at
 * construction.
 */
package raltetia.AutoPickupPlus.mlib.classes.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CreateTableQuery extends SQLQuery {

	private String tableName;

	public CreateTableQuery(Connection connection, String tableName) {
		super(connection);
		this.tableName = tableName;
	}

	List<String> columns = new ArrayList<>();
	List<String> primaryKeys = new ArrayList<>();

	/**
	 * Example: addIdKey then addInt("score") on table t yields "CREATE TABLE IF NOT EXISTS `t`
	 * (`id` INT NOT NULL AUTO_INCREMENT, `score` INT, PRIMARY KEY (`id`))". The comma before the
	 * key clauses is added only when at least one key exists.
	 */
	public String buildQuery() {
		return "CREATE TABLE IF NOT EXISTS `" + this.tableName + "` (" + String.join(", ", columns)
				+ (primaryKeys.size() != 0 ? ", " : "") + String.join(", ", primaryKeys) + ")";
	}

	@Override
	public PreparedStatement getStatement() throws SQLException {
		return getConnection().prepareStatement(buildQuery());
	}

	public CreateTableQuery addIdKey() {
		this.columns.add("`id` INT NOT NULL AUTO_INCREMENT");
		this.primaryKeys.add("PRIMARY KEY (`id`)");
		return this;
	}

	public CreateTableQuery addInt(String columnName) {
		this.columns.add(
				"`" + columnName + "` INT");
		return this;
	}

	public CreateTableQuery addLong(String columnName) {
		this.columns.add("`" + columnName + "` BIGINT");
		return this;
	}

	public CreateTableQuery addString(String columnName) {
		// The binary utf8 collation makes comparisons on this column case-sensitive.
		this.columns.add("`" + columnName + "` TEXT CHARACTER SET utf8 COLLATE utf8_bin");
		return this;
	}

}
