/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db.unittest.impl;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.dbunit.DatabaseUnitException;
import org.dbunit.database.DatabaseDataSourceConnection;
import org.dbunit.database.IDatabaseConnection;
import org.dbunit.dataset.DataSetException;
import org.dbunit.dataset.DefaultDataSet;
import org.dbunit.dataset.ITable;
import org.dbunit.dataset.xml.FlatXmlDataSetBuilder;
import org.dbunit.operation.DatabaseOperation;
import org.xx.armory.db.unittest.DbUnitHelper;

/**
 * {@link DbUnitHelper} on DbUnit, over the tables of the data source's current schema (on Oracle,
 * or H2 in Oracle mode, where an empty string is stored as NULL and numbers read back as
 * {@link java.math.BigDecimal}).
 */
public final class OracleDbUnitHelper implements DbUnitHelper {
    private final DataSource dataSource;
    private final IDatabaseConnection connection;
    private final Set<String> loaded = new HashSet<>();
    private final List<ITable> tables = new ArrayList<>();

    public OracleDbUnitHelper(DataSource dataSource) throws SQLException {
        if (dataSource == null) {
            throw new NullPointerException("dataSource");
        }
        this.dataSource = dataSource;
        try (Connection conn = dataSource.getConnection()) {
            this.connection = new DatabaseDataSourceConnection(dataSource, conn.getSchema());
        }
    }

    /**
     * @throws org.dbunit.dataset.NoSuchTableException when the database has no such table
     */
    @Override
    public void loadMetaData(String tableName) throws SQLException, DataSetException {
        this.connection.createDataSet().getTableMetaData(tableName);
        this.loaded.add(tableName.toUpperCase());
    }

    /**
     * @throws IllegalStateException when the table's metadata was not loaded
     */
    @Override
    public void readXml(String tableName, InputStream stream) throws DataSetException {
        if (!this.loaded.contains(tableName.toUpperCase())) {
            throw new IllegalStateException("metadata of table " + tableName + " is not loaded");
        }
        this.tables.add(new FlatXmlDataSetBuilder().setColumnSensing(true).build(stream).getTable(tableName));
    }

    @Override
    public void insertAll(boolean deleteFirst) throws SQLException, DatabaseUnitException {
        final DatabaseOperation operation = deleteFirst ? DatabaseOperation.CLEAN_INSERT : DatabaseOperation.INSERT;
        operation.execute(this.connection, new DefaultDataSet(this.tables.toArray(new ITable[0])));
        this.tables.clear();
    }

    @Override
    public Object[] executeQuery(String sql, Object... args) throws SQLException {
        try (Connection conn = this.dataSource.getConnection(); PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                stmt.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = stmt.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                final Object[] ret = new Object[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < ret.length; i++) {
                    final Object value = rs.getObject(i + 1);
                    ret[i] = value instanceof Timestamp ? new Date(((Timestamp) value).getTime()) : value;
                }
                return ret;
            }
        }
    }
}
