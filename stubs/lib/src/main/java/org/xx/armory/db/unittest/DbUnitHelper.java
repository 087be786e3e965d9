/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db.unittest;

import java.io.InputStream;

/**
 * Seeds tables of a test database from flat XML data sets and reads values back: call
 * {@link #loadMetaData(String)} for each table, then {@link #readXml(String, InputStream)}, then
 * {@link #insertAll(boolean)}.
 */
public interface DbUnitHelper {
    /**
     * Loads the columns of a table from the database.
     */
    void loadMetaData(String tableName) throws Exception;

    /**
     * Reads the rows of a table, whose columns were loaded, from a flat XML data set: one element
     * per row named as the table, one attribute per column that is not NULL.
     */
    void readXml(String tableName, InputStream stream) throws Exception;

    /**
     * Inserts every row read so far.
     *
     * @param deleteFirst whether to delete all rows of those tables first
     */
    void insertAll(boolean deleteFirst) throws Exception;

    /**
     * Runs a query, binding {@code args} in order to its {@code ?}.
     *
     * @return the values of the first row as the driver gives them (dates as
     *         {@link java.util.Date}), or {@code null} when there is no row
     */
    Object[] executeQuery(String sql, Object... args) throws Exception;
}
