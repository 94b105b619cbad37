/*
 * Tests the SQLConnection query builders end to end. Before each test it connects, recreates a
 * players table and inserts two rows, so every test starts from ids 1 and 2; afterwards the
 * connection is closed. Each test runs one query and compares the rows that rows() joins with
 * spaces, or the statements' closed state.
 */
package raltetia.AutoPickupPlus.mlib.classes.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the query builders against the MariaDB database that the README names.
 */
public class SQLConnectionTest {

	private SQLConnection sql;

	private static String setting(String name) {
		// A system property such as mlib.db.pass wins over the environment variable MLIB_DB_PASS,
		// and mlib is used when neither is set.
		String value = System.getProperty("mlib.db." + name, System.getenv("MLIB_DB_" + name.toUpperCase()));
		return value == null ? "mlib" : value;
	}

	private static List<String> rows(ResultSet result) throws SQLException {
		List<String> rows = new ArrayList<>();
		int columns = result.getMetaData().getColumnCount();
		while (result.next()) {
			StringJoiner row = new StringJoiner(" ");
			for (int i = 1; i <= columns; i++) {
				row.add(result.getString(i));
			}
			rows.add(row.toString());
		}
		return rows;
	}

	@Before
	public void setUp() throws SQLException {
		sql = new SQLConnection(setting("user"), setting("pass"), setting("name"));
		sql.buildConnection();
		// Dropping first removes whatever an earlier test changed or deleted.
		sql.prepareStatement("DROP TABLE IF EXISTS `players`").executeUpdate();
		sql.newCreateTableQuery("players").addIdKey().addInt("level").addLong("coins").addString("name").update();
		// 5000000000 is above the int maximum of 2147483647, which is why coins is a long column;
		// two chained values calls insert two rows.
		sql.newInsertQuery("players").columns("level", "coins", "name").values(1, 5000000000L, "Steve")
				.values(2, 7L, "Alex").update();
	}

	@After
	public void tearDown() throws SQLException {
		sql.getConnection().close();
	}

	@Test
	public void createTableMakesTheColumns() throws SQLException {
		ResultSetMetaData meta = sql.newSelectQuery("players").search().getMetaData();
		List<String> columns = new ArrayList<>();
		for (int i = 1; i <= meta.getColumnCount(); i++) {
			columns.add(meta.getColumnName(i) + " " + meta.getColumnTypeName(i));
		}
		assertEquals(Arrays.asList("id INT", "level INT", "coins BIGINT", "name TEXT"), columns);
		// The id column added by addIdKey is expected to auto-increment, which is how the inserted
		// rows get 1 and 2.
		assertTrue(meta.isAutoIncrement(1));
	}

	@Test
	public void insertAddsEveryRow() throws SQLException {
		assertEquals(Arrays.asList("1 1 5000000000 Steve", "2 2 7 Alex"), rows(sql.newSelectQuery("players").search()));
	}

	@Test
	public void selectWhereEqualsFindsTheMatchingRow() throws SQLException {
		// Both conditions must hold: Steve fails on name and level, Alex passes both.
		assertEquals(Arrays.asList("2 2 7 Alex"),
				rows(sql.newSelectQuery("players").whereEquals("name", "Alex").whereEquals("level", 2).search()));
	}

	@Test
	public void selectWithNamedColumnsGivesThoseOfEveryRow() throws SQLException {
		assertEquals(Arrays.asList("Steve 1", "Alex 2"), rows(sql.newSelectQuery("players", "name", "level").search()));
	}

	@Test
	public void stringsMatchCaseSensitively() throws SQLException {
		// Only Alex is stored, so the comparison the builder emits must tell alex apart from it.
		assertEquals(Collections.emptyList(), rows(sql.newSelectQuery("players").whereEquals("name", "alex").search()));
	}

	@Test
	public void updateChangesOnlyTheMatchingRow() throws SQLException {
		// Chained set calls change two columns of the one row that whereEquals picks.
		sql.newUpdateQuery("players").set("level", 5).set("coins", 8L).whereEquals("name", "Alex").update();
		assertEquals(Arrays.asList("1 1 5000000000 Steve", "2 5 8 Alex"), rows(sql.newSelectQuery("players").search()));
	}

	@Test
	public void deleteWhereEqualsRemovesOnlyTheMatchingRow() throws SQLException {
		sql.newDeleteQuery("players").whereEquals("name", "Steve").update();
		assertEquals(Arrays.asList("2 2 7 Alex"), rows(sql.newSelectQuery("players").search()));
	}

	@Test
	public void deleteWithoutWhereEmptiesTheTable() throws SQLException {
		sql.newDeleteQuery("players").update();
		assertEquals(Collections.emptyList(), rows(sql.newSelectQuery("players").search()));
	}

	@Test
	public void updateAndSearchCloseTheirStatements() throws SQLException {
		List<Statement> statements = new ArrayList<>();
		// The anonymous subclass records the statement that update gets through getStatement, so
		// the test can check it afterwards; the select's statement comes from its ResultSet, and
		// closing that ResultSet must close it too.
		new DeleteQuery(sql.getConnection(), "players") {
			@Override
			public PreparedStatement getStatement() throws SQLException {
				PreparedStatement statement = super.getStatement();
				statements.add(statement);
				return statement;
			}
		}.update();
		ResultSet result = sql.newSelectQuery("players").search();
		statements.add(result.getStatement());
		result.close();
		for (Statement statement : statements) {
			assertTrue(statement.isClosed());
		}
	}

}
