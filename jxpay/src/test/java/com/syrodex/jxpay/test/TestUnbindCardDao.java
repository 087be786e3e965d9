/*
 * Unit tests for UnbindCardDao against an Oracle database seeded from XML fixtures for the
 * JX_UNBIND_CARD and ACC_JX_USER tables. initDataSource builds the DbUnitHelper that loads these
 * fixtures and keeps it in a field. Each test creates its own DAO on the inherited session factory
 * and calls one DAO method. It then checks the returned row count and, for most tests, reads the
 * row back with raw SQL through the same helper.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.UnbindCard;
import com.syrodex.jxpay.persistence.UnbindCardDao;

import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

/**
 * 解绑卡的数据访问对象的单元测试。
 * 
 */
public class TestUnbindCardDao extends BaseTestFixture
{
    /**
     * Set in initDataSource; the tests use it to read rows directly, bypassing the DAO under test.
     */
    private DbUnitHelper dbUnitHelper;


    @Override
    protected DataSource initDataSource() throws Exception
    {
        DataSource ds = super.initDataSource();

        // Each table's metadata is loaded before its XML rows are read, and insertAll runs once
        // after both tables are read.
        this.dbUnitHelper = new OracleDbUnitHelper(ds);
        this.dbUnitHelper.loadMetaData("JX_UNBIND_CARD");
        this.dbUnitHelper.loadMetaData("ACC_JX_USER");
        this.dbUnitHelper.readXml("JX_UNBIND_CARD", this.getClass()
            .getResourceAsStream("/jx_unbind_card.xml"));
        this.dbUnitHelper.readXml("ACC_JX_USER", this.getClass().getResourceAsStream(
            "/acc_jx_user.xml"));
        this.dbUnitHelper.insertAll(true);

        return ds;
    }


    @Test
    public void testUpdateStatusToRunning() throws Exception
    {
        UnbindCardDao dao = new UnbindCardDao();
        dao.setSessionFactory(this.getSessionFactory());

        // All tests share this same fixed timestamp, and the assertions compare it directly with
        // the DATEPOINT2 value read back.
        Date dp2 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // Status 0 with empty code and message is the running case; a count of 1 means exactly one
        // row matched JUC_ID 281300.
        long n = dao.updateStatus(281300L, 0L, "", "", dp2);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT DONE,DATEPOINT2 FROM JX_UNBIND_CARD WHERE JUC_ID = ?", 281300L);
        // DONE goes through longValue, so the check compares long values rather than whatever
        // object type the query returns.
        Assert.assertEquals(0L, longValue(row[0]));
        Assert.assertEquals(dp2, row[1]);
    }


    @Test
    public void testUpdateStatusToSucceeded() throws Exception
    {
        UnbindCardDao dao = new UnbindCardDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date dp2 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // Status 2 with code 00000 is the succeeded case; DONE, RETCODE, RETMSG and DATEPOINT2 are
        // read back and must equal the arguments.
        long n = dao.updateStatus(281301L, 2L, "00000", "Succeeded", dp2);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_UNBIND_CARD WHERE JUC_ID = ?",
            281301L);
        Assert.assertEquals(2L, longValue(row[0]));
        Assert.assertEquals("00000", row[1]);
        Assert.assertEquals("Succeeded", row[2]);
        Assert.assertEquals(dp2, row[3]);
    }


    @Test
    public void testUpdateStatusToFailed() throws Exception
    {
        UnbindCardDao dao = new UnbindCardDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date dp2 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // Status 1 with code -1 is the failed case, written to the same row 281301 as the
        // succeeded test.
        long n = dao.updateStatus(281301L, 1L, "-1", "Failed", dp2);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_UNBIND_CARD WHERE JUC_ID = ?",
            281301L);
        Assert.assertEquals(1L, longValue(row[0]));
        Assert.assertEquals("-1", row[1]);
        Assert.assertEquals("Failed", row[2]);
        Assert.assertEquals(dp2, row[3]);
    }


    @Test
    public void testFindById() throws Exception
    {
        UnbindCardDao dao = new UnbindCardDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date now = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // The expected UnbindCard must match fixture row 281301 field by field, including three
        // fixed timestamps, so edits to jx_unbind_card.xml must be mirrored here.
        UnbindCard card = dao.findById(281301L, 0L);
        Assert.assertEquals(new UnbindCard(281301L, "14030155100000040", "1", "123",
            "14030155100000040", "绑卡", "张三", "1", now, now, now, 0L, "160512151300", "", "",
            2813000L, "", "", ""), card);
    }


    @Test
    public void testUpdateCallback() throws Exception
    {
        UnbindCardDao dao = new UnbindCardDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date d = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // The assertion on row[2] expects the boolean flag true to be stored in SIGNFLAG as the
        // string "1".
        long n = dao.updateCallback(281301L, "14030155100000088", "user", true, d);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT CARDNBR,NAME,SIGNFLAG,TXNDATE FROM JX_UNBIND_CARD WHERE JUC_ID = ?",
            281301L);
        Assert.assertEquals("14030155100000088", row[0]);
        Assert.assertEquals("user", row[1]);
        Assert.assertEquals("1", row[2]);
        Assert.assertEquals(d, row[3]);
    }
}
