/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * A named value bound where the SQL says {@code #name#}.
 */
public final class Parameter {
    private final String name;
    private final ParameterType type;
    private final Object value;
    private final int size;

    Parameter(String name, ParameterType type, Object value, int size) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.size = size;
    }

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return this.value;
    }

    /**
     * Binds the value at {@code index}; a string longer than the size, when one is set, is cut.
     */
    void bind(PreparedStatement stmt, int index) throws SQLException {
        if (this.value == null) {
            stmt.setNull(index, this.type.sqlType());
            return;
        }
        switch (this.type) {
            case INTEGER:
                stmt.setLong(index, ((Number) this.value).longValue());
                break;
            case STRING:
                stmt.setString(index, this.size > 0 ? StringUtils.left(this.value.toString(), this.size) : this.value.toString());
                break;
            case DATETIME:
                stmt.setTimestamp(index, new Timestamp(((Date) this.value).getTime()));
                break;
            case DECIMAL:
                stmt.setBigDecimal(index, this.value instanceof BigDecimal ? (BigDecimal) this.value : new BigDecimal(this.value.toString()));
                break;
            case BOOLEAN:
                // As Oracle's driver binds a boolean: the number 1 or 0.
                stmt.setInt(index, (Boolean) this.value ? 1 : 0);
                break;
            default:
                throw new IllegalStateException("Cannot bind type " + this.type);
        }
    }

    /**
     * Builds one parameter.
     */
    public static final class Builder {
        private final String name;
        private final ParameterType type;
        private final Object value;
        private int size;

        Builder(String name, ParameterType type, Object value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        /**
         * @param size the longest text bound, 0 for no limit
         */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Parameter build() {
            return new Parameter(this.name, this.type, this.value, this.size);
        }
    }
}
