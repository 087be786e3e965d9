/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

/**
 * Something that works over a session factory.
 */
public interface DbContext {
    SessionFactory getSessionFactory();

    void setSessionFactory(SessionFactory sessionFactory);
}
