/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

import java.sql.Types;

/**
 * The JDBC type a parameter is bound as.
 */
public enum ParameterType {
    INTEGER(Types.BIGINT),
    STRING(Types.VARCHAR),
    DATETIME(Types.TIMESTAMP),
    DECIMAL(Types.DECIMAL),
    BOOLEAN(Types.BOOLEAN);

    private final int sqlType;

    ParameterType(int sqlType) {
        this.sqlType = sqlType;
    }

    /**
     * @return the {@link Types} constant
     */
    public int sqlType() {
        return this.sqlType;
    }
}
