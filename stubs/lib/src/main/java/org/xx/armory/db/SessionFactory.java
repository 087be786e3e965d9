/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * Opens sessions over a data source and makes parameters.
 */
public class SessionFactory {
    private final DataSource dataSource;

    public SessionFactory(DataSource dataSource) {
        if (dataSource == null) {
            throw new NullPointerException("dataSource");
        }
        this.dataSource = dataSource;
    }

    public Parameter.Builder newParameter(String name, ParameterType type, Object value) {
        return new Parameter.Builder(name, type, value);
    }

    public Session newSession() {
        return open(false);
    }

    public Session newReadonlySession() {
        return open(true);
    }

    private Session open(boolean readOnly) {
        try {
            final Connection conn = this.dataSource.getConnection();
            conn.setAutoCommit(false);
            conn.setReadOnly(readOnly);
            return new Session(conn);
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }
}
