/*
 * Integration tests for CreditAssignDao against an Oracle database. The base fixture calls
 * initDataSource, which loads metadata and XML rows for the two credit-assign tables, inserts them
 * and keeps the helper. Each test builds its own DAO wired to the fixture's session factory and
 * calls one DAO method on row 605170. It then checks either the returned entity or the columns
 * read back with raw SQL.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.CreditAssign;
import com.syrodex.jxpay.persistence.CreditAssignDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

public class TestCreditAssignDao extends BaseTestFixture {
    /**
     * Set while the data source is initialised; the tests use it to read JX_CREDIT_ASSIGN columns
     * directly, without going through the DAO under test.
     */
    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        DataSource dataSource = super.initDataSource();
        dbUnitHelper = new OracleDbUnitHelper(dataSource);
        // For each table, metadata is loaded before its rows are read from XML, and both tables
        // are then written by a single insertAll call.
        dbUnitHelper.loadMetaData("JX_CREDIT_ASSIGN");
        dbUnitHelper.loadMetaData("TS_CREDIT_ASSIGN");
        // The leading slash makes getResourceAsStream resolve the XML file from the classpath root
        // rather than from this class's package.
        dbUnitHelper.readXml("JX_CREDIT_ASSIGN", getClass()
                .getResourceAsStream("/jx_credit_assign.xml"));
        dbUnitHelper.readXml("TS_CREDIT_ASSIGN", getClass()
                .getResourceAsStream("/ts_credit_assign.xml"));
        dbUnitHelper.insertAll(true);
        return dataSource;
    }

    @Test
    public void testFindById() throws Exception {
        CreditAssignDao creditAssignDao = new CreditAssignDao();
        creditAssignDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22)
                .getTime();
        CreditAssign c = creditAssignDao.findById(605170L, -1L);
        // BigDecimal.valueOf(long) gives scale 0, so 5000 stays 5000, while valueOf(double) uses
        // the double's string form, so valueOf(25.1) is 25.1 with scale 1. BigDecimal.equals
        // compares scale, so these literal forms matter whenever the entity's equals compares
        // amounts that way.
        Assert.assertEquals(new CreditAssign(605170L, date, "14030155100000041",
                "14030155100000035", BigDecimal.valueOf(5000L), BigDecimal.valueOf(5010L), false,
                BigDecimal.valueOf(25.1), date, BigDecimal.valueOf(11.5), "债权转让", null, date,
                "2016051720", "2016051710", BigDecimal.ZERO, ""), c);
    }

    @Test
    public void testUpdateStatusToRunning() throws Exception {
        CreditAssignDao creditAssignDao = new CreditAssignDao();
        creditAssignDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // The query below shows how the arguments map to columns: 0 goes to DONE, the two empty
        // strings to RETCODE and RETMSG, date to DATEPOINT2, 789102 to AUTHCODE and 605171 to
        // ACQRES. The last three arguments are not checked by this test.
        long c = creditAssignDao.updateStatus(605170L, 0L, "", "", date, "789102", "605171",
                BigDecimal.ZERO, BigDecimal.valueOf(5084.9), "14030155100000041");
        Assert.assertEquals(c, 1);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT DONE,DATEPOINT2,AUTHCODE,RETCODE,RETMSG,ACQRES FROM JX_CREDIT_ASSIGN WHERE JCA_ID = ?",
                new Object[]{605170L});
        Assert.assertEquals(0L, longValue(row[0]));
        Assert.assertEquals(date, row[1]);
        Assert.assertEquals("789102", row[2]);
        // The empty strings passed for RETCODE and RETMSG come back as null, because Oracle treats
        // an empty string in a character column as NULL.
        Assert.assertEquals(null, row[3]);
        Assert.assertEquals(null, row[4]);
        Assert.assertEquals("605171", row[5]);
    }

    @Test
    public void testUpdateStatusToFailed() throws Exception {
        CreditAssignDao creditAssignDao = new CreditAssignDao();
        creditAssignDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        long c = creditAssignDao.updateStatus(605170L, 1L, "0", "Failed", date, "789102", "605171",
                BigDecimal.ZERO, BigDecimal.valueOf(5084.9), "14030155100000041");
        Assert.assertEquals(c, 1);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT DONE,DATEPOINT2,AUTHCODE,RETCODE,RETMSG,ACQRES FROM JX_CREDIT_ASSIGN WHERE JCA_ID = ?",
                new Object[]{605170L});
        Assert.assertEquals(1L, longValue(row[0]));
        Assert.assertEquals(date, row[1]);
        Assert.assertEquals("789102", row[2]);
        Assert.assertEquals("0", row[3]);
        Assert.assertEquals("Failed", row[4]);
        Assert.assertEquals("605171", row[5]);
    }

    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        CreditAssignDao creditAssignDao = new CreditAssignDao();
        creditAssignDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // Status 2 with code 00000. Only DONE, RETCODE and RETMSG differ from the running and
        // failed tests, so the three tests together cover statuses 0, 1 and 2.
        long c = creditAssignDao.updateStatus(605170L, 2L, "00000", "Succeeded", date, "789102",
                "605171", BigDecimal.ZERO, BigDecimal.valueOf(5084.9), "14030155100000041");
        Assert.assertEquals(c, 1);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT DONE,DATEPOINT2,AUTHCODE,RETCODE,RETMSG,ACQRES FROM JX_CREDIT_ASSIGN WHERE JCA_ID = ?",
                new Object[]{605170L});
        Assert.assertEquals(2L, longValue(row[0]));
        Assert.assertEquals(date, row[1]);
        Assert.assertEquals("789102", row[2]);
        Assert.assertEquals("00000", row[3]);
        Assert.assertEquals("Succeeded", row[4]);
        Assert.assertEquals("605171", row[5]);
    }
}
