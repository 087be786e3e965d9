/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One connection, in a transaction that {@link #commit()} ends.
 */
public final class Session implements AutoCloseable {
    private static final Pattern NAME = Pattern.compile("#(\\w+)#");

    private final Connection connection;

    Session(Connection connection) {
        this.connection = connection;
    }

    /**
     * @return what the mapper makes of the first row, or {@code null} when there is no row
     */
    public Object queryRow(String sql, Mapper mapper, Parameter... params) {
        try (PreparedStatement stmt = prepare(sql, params); ResultSet rs = stmt.executeQuery()) {
            return rs.next() ? mapper.execute(new DbRow(rs)) : null;
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }

    /**
     * @return the count of rows changed
     */
    public long update(String sql, Parameter... params) {
        try (PreparedStatement stmt = prepare(sql, params)) {
            return stmt.executeUpdate();
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }

    public void commit() {
        try {
            this.connection.commit();
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }

    /**
     * Closes the connection; what was not committed is rolled back.
     */
    @Override
    public void close() {
        try {
            try {
                this.connection.rollback();
            } finally {
                this.connection.close();
            }
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }

    /**
     * Replaces each {@code #name#} by a {@code ?} bound to the parameter of that name.
     */
    private PreparedStatement prepare(String sql, Parameter... params) throws SQLException {
        final List<Parameter> bound = new ArrayList<>();
        final Matcher m = NAME.matcher(sql);
        final StringBuffer jdbcSql = new StringBuffer();
        while (m.find()) {
            bound.add(find(m.group(1), params));
            m.appendReplacement(jdbcSql, "?");
        }
        m.appendTail(jdbcSql);
        final PreparedStatement ret = this.connection.prepareStatement(jdbcSql.toString());
        for (int i = 0; i < bound.size(); i++) {
            bound.get(i).bind(ret, i + 1);
        }
        return ret;
    }

    private static Parameter find(String name, Parameter... params) {
        for (final Parameter param : params) {
            if (param.getName().equals(name)) {
                return param;
            }
        }
        throw new IllegalArgumentException("No parameter named \"" + name + "\"");
    }
}
