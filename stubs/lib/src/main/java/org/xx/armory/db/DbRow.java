/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * The current row of a result set; columns by 0-based index, SQL NULL as {@code null}.
 */
public final class DbRow {
    private final ResultSet rs;

    DbRow(ResultSet rs) {
        this.rs = rs;
    }

    public String getString(int index) {
        try {
            return this.rs.getString(index + 1);
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }

    public Long getLong(int index) {
        try {
            final long ret = this.rs.getLong(index + 1);
            return this.rs.wasNull() ? null : ret;
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }

    public BigDecimal getDecimal(int index) {
        try {
            return this.rs.getBigDecimal(index + 1);
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }

    public Boolean getBoolean(int index) {
        try {
            final boolean ret = this.rs.getBoolean(index + 1);
            return this.rs.wasNull() ? null : ret;
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }

    public Date getDateTime(int index) {
        try {
            final Timestamp ret = this.rs.getTimestamp(index + 1);
            return ret == null ? null : new Date(ret.getTime());
        } catch (SQLException ex) {
            throw new DbException(ex);
        }
    }
}
