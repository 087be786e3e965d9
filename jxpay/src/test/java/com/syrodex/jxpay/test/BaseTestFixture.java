package com.syrodex.jxpay.test;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.xx.armory.db.SessionFactory;

/**
 * Gives each test a fresh H2 in-memory database in Oracle mode, holding the schema of
 * jxpay-persistence, and a session factory over it. Subclasses seed it by overriding
 * {@link #initDataSource()}.
 */
public abstract class BaseTestFixture {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private DataSource dataSource;
    private SessionFactory sessionFactory;

    @Before
    public void setUpDataSource() throws Exception {
        this.dataSource = initDataSource();
        this.sessionFactory = new SessionFactory(this.dataSource);
    }

    @After
    public void tearDownDataSource() throws SQLException {
        if (this.dataSource != null) {
            try (Connection conn = this.dataSource.getConnection(); Statement stmt = conn.createStatement()) {
                stmt.execute("SHUTDOWN");
            }
        }
    }

    /**
     * @return a new empty database with the tables of jxpay-schema.sql and test-schema.sql
     */
    protected DataSource initDataSource() throws Exception {
        final JdbcDataSource ret = new JdbcDataSource();
        ret.setURL("jdbc:h2:mem:jxpay" + COUNT.incrementAndGet() + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
        try (Connection conn = ret.getConnection(); Statement stmt = conn.createStatement()) {
            stmt.execute("RUNSCRIPT FROM 'classpath:/jxpay-schema.sql'");
            stmt.execute("RUNSCRIPT FROM 'classpath:/test-schema.sql'");
        }
        return ret;
    }

    protected SessionFactory getSessionFactory() {
        return this.sessionFactory;
    }

    /**
     * @return the value of a number read back from the database, which may be a BigDecimal
     */
    protected static long longValue(Object value) {
        return ((Number) value).longValue();
    }
}
