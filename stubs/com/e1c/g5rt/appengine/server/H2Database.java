// Stand-in for the application server's database (modules treesql.execution and
// com.e1c.g5rt.appengine.core.runtime.api): one JDBC connection to an in-memory H2 database,
// which runs the statements as SQL and keeps the transactions of the host.
package com.e1c.g5rt.appengine.server;

import com.e1c.g5.treesql.ast.statements.DeleteStatement;
import com.e1c.g5.treesql.ast.statements.InsertValuesStatement;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.dsl.HostParameterContainer;
import com.e1c.g5.treesql.execution.ITreeSqlExecutor;
import com.e1c.g5.treesql.execution.ITreeSqlRowSet;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionListener;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.bytes.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class H2Database implements ITreeSqlExecutor, TransactionManager {

    private static final String SCHEMA = "/scheduled_job_commands.sql";

    private final Connection connection;
    private final List<TransactionListener> listeners = new ArrayList<>();
    private boolean active;

    public H2Database() {
        try (InputStream schema = H2Database.class.getResourceAsStream(SCHEMA)) {
            connection = DriverManager.getConnection("jdbc:h2:mem:");
            try (Statement statement = connection.createStatement()) {
                statement.execute(new String(schema.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (SQLException | IOException e) {
            throw new IllegalStateException("Can't create the database", e);
        }
    }

    public void begin() {
        run(() -> connection.setAutoCommit(false));
        active = true;
    }

    public void commit() {
        requireTransaction();
        listeners.forEach(TransactionListener::onPrepare);
        run(connection::commit);
        end().forEach(TransactionListener::onCommit);
    }

    public void rollback() {
        requireTransaction();
        run(connection::rollback);
        end().forEach(TransactionListener::onRollback);
    }

    private List<TransactionListener> end() {
        run(() -> connection.setAutoCommit(true));
        active = false;
        List<TransactionListener> ended = List.copyOf(listeners);
        listeners.clear();
        return ended;
    }

    @Override
    public void requireTransaction() {
        if (!isTransactionActive()) {
            throw new IllegalStateException("No active transaction");
        }
    }

    @Override
    public boolean isTransactionActive() {
        return active;
    }

    @Override
    public void addListener(TransactionListener listener) {
        requireTransaction();
        listeners.add(listener);
    }

    @Override
    public ITreeSqlRowSet executeQuery(SelectStatement select) {
        List<Map<String, Object>> rows = new ArrayList<>();
        try (PreparedStatement statement = connection.prepareStatement(select.sql());
             ResultSet resultSet = statement.executeQuery()) {
            ResultSetMetaData columns = resultSet.getMetaData();
            while (resultSet.next()) {
                Map<String, Object> row = new HashMap<>();
                for (int i = 1; i <= columns.getColumnCount(); i++) {
                    row.put(columns.getColumnLabel(i).toLowerCase(), resultSet.getObject(i));
                }
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return new ITreeSqlRowSet() {
            @Override
            public Iterator<Row> iterator() {
                return rows.stream().<Row>map(MapRow::new).iterator();
            }

            @Override
            public void close() {
                rows.clear();
            }
        };
    }

    @Override
    public void executeDml(InsertValuesStatement insert, HostParameterContainer parameters) {
        execute(insert.sql(), insert.parameters().stream().map(name -> parameters.get((String) name)).toList());
    }

    @Override
    public void executeDml(DeleteStatement delete) {
        execute(delete.sql(), delete.values());
    }

    private void execute(String sql, List<?> values) {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) {
                Object value = values.get(i);
                statement.setObject(i + 1, value instanceof ByteString bytes ? bytes.toByteArray() : value);
            }
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void run(SqlAction action) {
        try {
            action.run();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface SqlAction {
        void run() throws SQLException;
    }

    private record MapRow(Map<String, Object> values) implements ITreeSqlRowSet.Row {

        @Override
        public UUID getUuid(String column) {
            return (UUID) values.get(column);
        }

        @Override
        public ByteString getBytes(String column) {
            byte[] bytes = (byte[]) values.get(column);
            return bytes == null ? null : ByteString.wrap(bytes);
        }

        @Override
        public BigDecimal getNumberOrNull(String column) {
            return (BigDecimal) values.get(column);
        }
    }
}
