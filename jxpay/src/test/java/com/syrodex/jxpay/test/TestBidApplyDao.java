/*
 * Tests the bid-application DAO against JX_BIDAPPLY rows loaded from an XML resource. One test
 * looks up a row by key and compares it, field by field, with an expected entity. Three tests call
 * updateStatus and read the columns back with raw SQL. Each test builds its own DAO and gives it
 * the fixture's session factory before calling it. All four tests use row 161700, and the DONE
 * values 0, 1 and 2 are the running, failed and succeeded cases.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.BidApply;
import com.syrodex.jxpay.persistence.BidApplyDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

public class TestBidApplyDao extends BaseTestFixture {

    /**
     * Assigned in initDataSource; the tests use it to read columns back with plain SQL instead of
     * through the DAO under test.
     */
    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        DataSource dataSource = super.initDataSource();

        // The helper loads the column metadata, reads the rows from /jx_bidapply.xml on the
        // classpath and then inserts them. The expected values below come from that resource, so a
        // change to it means a change to the assertions.
        dbUnitHelper = new OracleDbUnitHelper(dataSource);
        dbUnitHelper.loadMetaData("JX_BIDAPPLY");
        dbUnitHelper.readXml("JX_BIDAPPLY", getClass().getResourceAsStream("/jx_bidapply.xml"));
        dbUnitHelper.insertAll(true);

        return dataSource;
    }

    @Test
    public void testFindById() throws Exception {
        BidApplyDao bidApplyDao = new BidApplyDao();
        bidApplyDao.setSessionFactory(getSessionFactory());

        Date expectDate0 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // The two timestamps differ only in the year. Date.equals compares to the millisecond, so
        // every part must match the stored values. The second findById argument, -1, also appears
        // among the expected entity's fields.
        Date expectDate1 = DateTimeUtils.createLocalDate(2017, 4, 12, 10, 30, 22).getTime();

        //通过主键获取数据
        BidApply result = bidApplyDao.findById(161700l, -1l);

        //检查返回值的正确性
        Assert.assertEquals(new BidApply(161700l, "1", expectDate0, "14030155100000041", "201605171029",
                BigDecimal.valueOf(2000l), expectDate0, "1", "20", expectDate1, BigDecimal.valueOf(12l), true, "0",
                BigDecimal.ZERO, "tender", 303030l, "", "", "", "张三", 20160512l, 1l, "123", expectDate0, expectDate0,
                -1l, BigDecimal.valueOf(2000l), BigDecimal.valueOf(200l), 161700l), result);
    }

    /**
     * Running case: DONE is 0, and the return code, return message and auth code are passed as
     * empty strings.
     */
    @Test
    public void testUpdateStatusToRunning() throws Exception {
        //实例化Dao
        BidApplyDao bidApplyDao = new BidApplyDao();
        //设置session factory对象
        bidApplyDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为运行中
        long retVal = bidApplyDao.updateStatus(161700L, 0, "", "", expectDate, "", "161700");

        //检查返回值的正确性
        Assert.assertEquals(retVal, 1);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,DATEPOINT2,AUTHCODE,RETCODE,RETMSG,ACQRES FROM JX_BIDAPPLY WHERE JB_ID = ?",
                        161700L);
        // DONE goes through the inherited longValue helper, so the column value is compared with
        // the literal as a number.
        Assert.assertEquals(0, longValue(values[0]));
        Assert.assertEquals(expectDate, values[1]);
        // The three empty string arguments read back as null, not as empty strings.
        Assert.assertEquals(null, values[2]);
        Assert.assertEquals(null, values[3]);
        Assert.assertEquals(null, values[4]);
        Assert.assertEquals("161700", values[5]);
    }

    /**
     * Reading the columns back shows the argument order of updateStatus: key, DONE, RETCODE,
     * RETMSG, DATEPOINT2, AUTHCODE, ACQRES. Here that is 1, "0", "FILED", the date, "123456" and
     * "161700".
     */
    @Test
    public void testUpdateStatusToFailed() throws Exception {
        //实例化Dao
        BidApplyDao bidApplyDao = new BidApplyDao();
        //设置session factory对象
        bidApplyDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为失败
        long retVal = bidApplyDao.updateStatus(161700L, 1, "0", "FILED", expectDate, "123456", "161700");

        //检查返回值的正确性
        Assert.assertEquals(retVal, 1);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,DATEPOINT2,AUTHCODE,RETCODE,RETMSG,ACQRES FROM JX_BIDAPPLY WHERE JB_ID = ?",
                        161700L);
        // Every argument is non-empty here, and each one reads back unchanged.
        Assert.assertEquals(1, longValue(values[0]));
        Assert.assertEquals(expectDate, values[1]);
        Assert.assertEquals("123456", values[2]);
        Assert.assertEquals("0", values[3]);
        Assert.assertEquals("FILED", values[4]);
        Assert.assertEquals("161700", values[5]);
    }

    /**
     * Same row again, but ACQRES is passed as an empty string, unlike in the two tests above.
     */
    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        //实例化Dao
        BidApplyDao bidApplyDao = new BidApplyDao();
        //设置session factory对象
        bidApplyDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为成功
        long retVal = bidApplyDao.updateStatus(161700L, 2, "00000000", "SUCCESSED", expectDate, "123456", "");

        //检查返回值的正确性
        Assert.assertEquals(retVal, 1);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,DATEPOINT2,AUTHCODE,RETCODE,RETMSG,ACQRES FROM JX_BIDAPPLY WHERE JB_ID = ?",
                        161700L);
        // DONE 2 is the success code; the other columns match the arguments one to one.
        Assert.assertEquals(2, longValue(values[0]));
        Assert.assertEquals(expectDate, values[1]);
        Assert.assertEquals("123456", values[2]);
        Assert.assertEquals("00000000", values[3]);
        Assert.assertEquals("SUCCESSED", values[4]);
        // An empty ACQRES is not written, so the column keeps its stored value, here none.
        Assert.assertNull(values[5]);
    }

}
