/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

/**
 * Base of the DAOs: holds the session factory.
 */
public abstract class AbstractDao implements Dao, DbContext {
    private SessionFactory sessionFactory;

    @Override
    public SessionFactory getSessionFactory() {
        if (this.sessionFactory == null) {
            throw new IllegalStateException("session factory is not set");
        }
        return this.sessionFactory;
    }

    @Override
    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Closes the session, ignoring what closing throws.
     */
    protected static void closeQuietly(Session session) {
        if (session != null) {
            try {
                session.close();
            } catch (RuntimeException ignored) {
                // closing failed: nothing more can be done with the session
            }
        }
    }
}
