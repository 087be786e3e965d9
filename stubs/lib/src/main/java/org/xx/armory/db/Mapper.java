/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

/**
 * Turns one row of a query into an object.
 */
public interface Mapper {
    Object execute(DbRow row);
}
