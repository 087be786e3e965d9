/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.xx.armory.db.Dao;
import org.xx.armory.db.DbContext;
import org.xx.armory.db.SessionFactory;

/**
 * A service over several DAOs that share its session factory.
 */
public abstract class AggregatedService implements DbContext {
    private final Map<Class<?>, Dao> daos = new ConcurrentHashMap<>();
    private volatile SessionFactory sessionFactory;

    @Override
    public SessionFactory getSessionFactory() {
        return this.sessionFactory;
    }

    /**
     * Sets the factory that this service's DAOs use from now on.
     */
    @Override
    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
        this.daos.clear();
    }

    /**
     * @return the DAO of that class, over this service's session factory
     */
    protected <T extends Dao> T getDao(Class<T> clazz) {
        return clazz.cast(this.daos.computeIfAbsent(clazz, c -> {
            try {
                final T dao = clazz.newInstance();
                dao.setSessionFactory(getSessionFactory());
                return dao;
            } catch (InstantiationException | IllegalAccessException ex) {
                throw new IllegalStateException("Cannot create DAO " + c.getName(), ex);
            }
        }));
    }
}
