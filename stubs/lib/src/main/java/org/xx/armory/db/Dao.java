/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

/**
 * A data access object: needs a public no-argument constructor and a session factory.
 */
public interface Dao extends DbContext {
}
