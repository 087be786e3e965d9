/*
 * Checks RechargeDao against an Oracle database that DbUnit fills from XML datasets. The base
 * fixture calls initDataSource, which wraps the data source in a helper, loads table metadata,
 * reads the JX_RECHARGE and TS_RECHARGE datasets in that order and then inserts them. Each test
 * makes a new DAO, wires it to the base fixture's session factory and calls one DAO method. It
 * then reads the row back through the helper with plain SQL, so the check does not go through the
 * DAO. Row ids 760100 and 760101 come from the datasets.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.Recharge;
import com.syrodex.jxpay.persistence.RechargeDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

/**
 * 测试充值接口类
 */
public class TestRechargeDao extends BaseTestFixture {

    /**
     * Set only inside initDataSource. The tests use it afterwards to query rows directly.
     */
    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        // The base data source is made first, because the helper wraps it.
        DataSource dataSource = super.initDataSource();

        dbUnitHelper = new OracleDbUnitHelper(dataSource);

        // Metadata for each table is loaded before its dataset is read, and rows are written only
        // by insertAll once both datasets are read.
        dbUnitHelper.loadMetaData("JX_RECHARGE");
        dbUnitHelper.loadMetaData("TS_RECHARGE");
        // The leading slash resolves from the classpath root, not from this class's package.
        dbUnitHelper.readXml("JX_RECHARGE", this.getClass().getResourceAsStream("/jx_recharge.xml"));
        dbUnitHelper.readXml("TS_RECHARGE", this.getClass().getResourceAsStream("/ts_recharge.xml"));

        dbUnitHelper.insertAll(true);

        return dataSource;
    }

    @Test
    public void testUpdateStatusToRunning() throws Exception {
        RechargeDao rechargeDao = new RechargeDao();
        rechargeDao.setSessionFactory(getSessionFactory());
        // A fixed timestamp lets DATEPOINT2 be compared exactly.
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // Status 0 with a null code and message. The return value is the row count, so 1 means the
        // id matched exactly one row.
        long c = rechargeDao.updateStatus(760100L, 0L, null, null, date);
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT DONE,DATEPOINT2 FROM JX_RECHARGE WHERE JR_ID = ?", new Object[]{760100L});
        // longValue, from the base fixture, turns the column value into a long so it can be
        // compared with 0L.
        Assert.assertEquals(0L, longValue(row1[0]));
        Assert.assertEquals(date, row1[1]);
    }

    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        RechargeDao rechargeDao = new RechargeDao();
        rechargeDao.setSessionFactory(getSessionFactory());
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // Status 2 with return code 00000 must be stored along with the message and the timestamp.
        long c = rechargeDao.updateStatus(760101L, 2L, "00000", "Succeeded", date);
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_RECHARGE WHERE JR_ID = ?", new Object[]{760101L});
        Assert.assertEquals(2L, longValue(row1[0]));
        Assert.assertEquals("00000", row1[1]);
        Assert.assertEquals("Succeeded", row1[2]);
        Assert.assertEquals(date, row1[3]);
    }

    @Test
    public void testUpdateStatusToFailed() throws Exception {
        RechargeDao rechargeDao = new RechargeDao();
        rechargeDao.setSessionFactory(getSessionFactory());
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // This test uses the same row as the success test, now with status 1 and code -1.
        long c = rechargeDao.updateStatus(760101L, 1L, "-1", "Failed", date);
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_RECHARGE WHERE JR_ID = ?", new Object[]{760101L});
        Assert.assertEquals(1L, longValue(row1[0]));
        Assert.assertEquals("-1", row1[1]);
        Assert.assertEquals("Failed", row1[2]);
        Assert.assertEquals(date, row1[3]);
    }

    @Test
    public void testFindById() throws Exception {
        RechargeDao rechargeDao = new RechargeDao();
        rechargeDao.setSessionFactory(getSessionFactory());
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // assertEquals compares through Recharge.equals. The expected object lists the fixture
        // row's values, with the fixed date in its timestamp positions.
        Recharge c = rechargeDao.findById(760100L, -1L);
        Assert.assertEquals(new Recharge(
                        760100L, "14030155100000041", "14030155100000041", "人民币", BigDecimal.valueOf(5000.0), "1",
                        "110101199001010000", "张三", "13800000000", "1", "", "5", "CN", "中国银行", "上海", "上海",
                        "", date, date, -1L, "160512151300", 760100L, "", "", date, "充值"
                ),
                c
        );
    }

    @Test
    public void testUpdateCallback() throws Exception {
        RechargeDao rechargeDao = new RechargeDao();
        rechargeDao.setSessionFactory(getSessionFactory());
        // The arguments are the row id, card, currency, amount and an empty reserved value.
        long c = rechargeDao.updateCallback(760101L, "14030155100000088", "1", BigDecimal.valueOf(2000L), "");
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT CARDNBR,CURRENCY,AMOUNT,RESERVED FROM JX_RECHARGE WHERE JR_ID = ?", new Object[]{760101L});
        Assert.assertEquals("14030155100000088", row1[0]);
        Assert.assertEquals("1", row1[1]);
        Assert.assertEquals(BigDecimal.valueOf(2000L), row1[2]);
        // Oracle stores an empty string as NULL, so the empty reserved value reads back as null.
        Assert.assertEquals(null, row1[3]);
    }

}
