/*
 * Tests the cancel-tender DAO on JX_CANCEL_TENDER rows loaded from /jx_cancel_tender.xml. Each
 * test creates a DAO with the fixture's session factory and makes one call. For writes, it asserts
 * one changed row before reading the columns back with SQL through the DbUnit helper. Row 280700
 * serves the running and lookup tests, and row 280701 takes the succeeded, failed and callback
 * writes. The callback test covers the most columns: several money amounts, a state and a date
 * built without a time of day.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.CancelTender;
import com.syrodex.jxpay.persistence.CancelTenderDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

public class TestCancelTenderDao extends BaseTestFixture {

    /**
     * Assigned in initDataSource; the tests use it to check columns directly after each DAO write.
     */
    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        DataSource dataSource = super.initDataSource();

        // The metadata is loaded before the XML rows are read and inserted, and every expected
        // value below copies that resource.
        dbUnitHelper = new OracleDbUnitHelper(dataSource);
        dbUnitHelper.loadMetaData("JX_CANCEL_TENDER");
        dbUnitHelper.readXml("JX_CANCEL_TENDER", getClass().getResourceAsStream("/jx_cancel_tender.xml"));
        dbUnitHelper.insertAll(true);

        return dataSource;
    }

    @Test
    public void testUpdateStatusToRunning() throws Exception {
        //实例化Dao
        CancelTenderDao cancelTenderDao = new CancelTenderDao();
        //设置session factory对象
        cancelTenderDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为运行中
        long retVal = cancelTenderDao.updateStatus(280700L, 0, "", "", expectDate);

        //检查返回值的正确性
        Assert.assertEquals(1, retVal);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,DATEPOINT2 FROM JX_CANCEL_TENDER WHERE JCT_ID = ?", 280700L);
        Assert.assertEquals(0, longValue(values[0]));
        Assert.assertEquals(expectDate, values[1]);
    }

    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        //实例化Dao
        CancelTenderDao cancelTenderDao = new CancelTenderDao();
        //设置session factory对象
        cancelTenderDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为成功
        long retVal = cancelTenderDao.updateStatus(280701L, 2, "00000", "Succeeded", expectDate);

        //检查返回值的正确性
        Assert.assertEquals(1, retVal);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_CANCEL_TENDER WHERE JCT_ID = ?", 280701L);
        // DONE passes through the inherited longValue helper before it is compared with the int
        // literal.
        Assert.assertEquals(2, longValue(values[0]));
        Assert.assertEquals("00000", values[1]);
        Assert.assertEquals("Succeeded", values[2]);
        Assert.assertEquals(expectDate, values[3]);
    }

    @Test
    public void testUpdateStatusToFailed() throws Exception {
        //实例化Dao
        CancelTenderDao cancelTenderDao = new CancelTenderDao();
        //设置session factory对象
        cancelTenderDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为失败
        long retVal = cancelTenderDao.updateStatus(280701L, 1, "-1", "Failed", expectDate);

        //检查返回值的正确性
        Assert.assertEquals(1, retVal);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_CANCEL_TENDER WHERE JCT_ID = ?", 280701L);
        Assert.assertEquals(1, longValue(values[0]));
        Assert.assertEquals("-1", values[1]);
        Assert.assertEquals("Failed", values[2]);
        Assert.assertEquals(expectDate, values[3]);
    }

    @Test
    public void testFindById() throws Exception {
        //实例化Dao
        CancelTenderDao cancelTenderDao = new CancelTenderDao();
        //设置session factory对象
        cancelTenderDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao获取数据
        CancelTender result = cancelTenderDao.findById(280700L, -1L);

        // The amounts come from BigDecimal.valueOf: 5000 and 10 have scale 0, and 11.5 has scale
        // 1. BigDecimal.equals treats 5000 and 5000.0 as different. The second findById argument,
        // -1, also appears among the expected fields.
        Assert.assertEquals(new CancelTender(280700L, "14030155100000041", "yes", "123", "160512151300", "160510151300",
                BigDecimal.valueOf(5000), "投资", "张三", 1320L, BigDecimal.valueOf(5000), BigDecimal.valueOf(11.5),
                expectDate, 1L, BigDecimal.valueOf(10), "", 5807000L, "", "", "160512151300", expectDate, -1L,
                expectDate, expectDate), result);
    }

    @Test
    public void testUpdateCallback() throws Exception {
        CancelTenderDao cancelTenderDao = new CancelTenderDao();
        cancelTenderDao.setSessionFactory(getSessionFactory());

        // Built from only the year, month and day, unlike the timestamps in the other tests, and
        // compared exactly with BUYDATE.
        Date buydate = DateTimeUtils.createLocalDate(2016, 4, 12).getTime();

        // After the key come the card number, the name, PRMNO and the amount 2000, then two zero
        // amounts, the buy date, state 1, another zero amount and an empty string.
        long result = cancelTenderDao.updateCallback(280701L, "14030155100000088", "user", "1",
                BigDecimal.valueOf(2000), BigDecimal.ZERO, buydate, 1L, BigDecimal.ZERO, "");
        Assert.assertEquals(1L, result);

        //验证值是否正确
        Object[] values = dbUnitHelper.executeQuery(
                "SELECT CARDNBR,NAME,PRMNO,FRZAMT,BOSAMT,FORINCOME,BUYDATE,STATE,RESERVED,RETCODE,RETMSG FROM JX_CANCEL_TENDER WHERE JCT_ID = ?",
                280701L);
        Assert.assertEquals("14030155100000088", values[0]);
        Assert.assertEquals("user", values[1]);
        Assert.assertEquals("1", values[2]);
        // FRZAMT, BOSAMT and FORINCOME read back as BigDecimal and are compared with equals. The
        // stored 2000 and the zeros must therefore have scale 0.
        Assert.assertEquals(BigDecimal.valueOf(2000), values[3]);
        Assert.assertEquals(BigDecimal.ZERO, values[4]);
        Assert.assertEquals(BigDecimal.ZERO, values[5]);
        Assert.assertEquals(buydate, values[6]);
        // STATE is passed as the long 1 and reads back as a BigDecimal of scale 0.
        Assert.assertEquals(BigDecimal.valueOf(1L), values[7]);
        // RESERVED, RETCODE and RETMSG all read back as null after this call, whose last argument
        // is an empty string.
        Assert.assertEquals(null, values[8]);
        Assert.assertEquals(null, values[9]);
        Assert.assertEquals(null, values[10]);
    }

}
