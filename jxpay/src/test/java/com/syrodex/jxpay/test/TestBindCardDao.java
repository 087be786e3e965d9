/*
 * Tests the card-binding DAO against JX_BIND_CARD rows loaded from /jx_bind_card.xml. It checks a
 * lookup by key, three status updates and a callback update. Each test creates its own DAO, sets
 * the fixture's session factory and makes one call. Tests that write assert that exactly one row
 * changed, then read the columns back through the DbUnit helper with plain SQL. The running and
 * lookup tests use row 581202; the succeeded, failed and callback tests write row 581201.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.BindCard;
import com.syrodex.jxpay.persistence.BindCardDao;

import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

public class TestBindCardDao extends BaseTestFixture {

    /**
     * Set up in initDataSource and used only to read columns back after a write.
     */
    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        DataSource dataSource = super.initDataSource();

        // The column metadata is loaded before the XML rows are read and inserted; the lookup
        // expectations below copy that resource.
        dbUnitHelper = new OracleDbUnitHelper(dataSource);
        dbUnitHelper.loadMetaData("JX_BIND_CARD");
        dbUnitHelper.readXml("JX_BIND_CARD", getClass().getResourceAsStream("/jx_bind_card.xml"));
        dbUnitHelper.insertAll(true);

        return dataSource;
    }

    /**
     * updateStatus takes the key, the DONE code, RETCODE, RETMSG and DATEPOINT2. The running case
     * passes empty codes, and this test checks only DONE and DATEPOINT2.
     */
    @Test
    public void testUpdateStatusToRunning() throws Exception {
        //实例化Dao
        BindCardDao bindCardDao = new BindCardDao();
        //设置session factory对象
        bindCardDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为运行中
        long retVal = bindCardDao.updateStatus(581202L, 0, "", "", expectDate);

        //检查返回值的正确性
        Assert.assertEquals(1l, retVal);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,DATEPOINT2 FROM JX_BIND_CARD WHERE JBC_ID = ?", 581202L);
        // DONE passes through the inherited longValue helper before it is compared with the int
        // literal.
        Assert.assertEquals(0, longValue(values[0]));
        Assert.assertEquals(expectDate, values[1]);
    }

    /**
     * With code 2 the return code and message are stored as given. Compare the failed test, which
     * passes 1 with "-1".
     */
    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        //实例化Dao
        BindCardDao bindCardDao = new BindCardDao();
        //设置session factory对象
        bindCardDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为成功
        long retVal = bindCardDao.updateStatus(581201L, 2, "00000", "Succeeded", expectDate);

        //检查返回值的正确性
        Assert.assertEquals(1l, retVal);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_BIND_CARD WHERE JBC_ID = ?", 581201L);
        // The indexes follow the SELECT column order, not the argument order: DONE, RETCODE,
        // RETMSG, DATEPOINT2.
        Assert.assertEquals(2, longValue(values[0]));
        Assert.assertEquals("00000", values[1]);
        Assert.assertEquals("Succeeded", values[2]);
        Assert.assertEquals(expectDate, values[3]);
    }

    @Test
    public void testUpdateStatusToFailed() throws Exception {
        //实例化Dao
        BindCardDao bindCardDao = new BindCardDao();
        //设置session factory对象
        bindCardDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为失败
        long retVal = bindCardDao.updateStatus(581201L, 1, "-1", "Failed", expectDate);

        //检查返回值的正确性
        Assert.assertEquals(1l, retVal);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_BIND_CARD WHERE JBC_ID = ?", 581201L);
        Assert.assertEquals(1, longValue(values[0]));
        Assert.assertEquals("-1", values[1]);
        Assert.assertEquals("Failed", values[2]);
        Assert.assertEquals(expectDate, values[3]);
    }

    @Test
    public void testFindById() throws Exception {
        BindCardDao bindCardDao = new BindCardDao();
        bindCardDao.setSessionFactory(getSessionFactory());

        // One timestamp fills all three date fields of the expected entity, and Date.equals
        // requires a match to the millisecond.
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // The second argument, -1, also appears in the expected entity, just after the three
        // dates.
        BindCard result = bindCardDao.findById(581202L, -1L);

        Assert.assertEquals(
                new BindCard(581202L, "14030155100000040", "1", "121", "14030155100000040", "make", "身份证",
                        "110101199001010000", "13800000000", "绑卡", "tester", "1", expectDate, expectDate, expectDate, -1L,
                        "160512151301", "", "", 2812002L), result);

    }

    @Test
    public void testUpdateCallback() throws Exception {
        BindCardDao bindCardDao = new BindCardDao();
        bindCardDao.setSessionFactory(getSessionFactory());

        Date inpdate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // updateCallback writes the card number, the name, a boolean flag and a date to row
        // 581201, and must report one changed row.
        long result = bindCardDao.updateCallback(581201L, "14030155100000088", "user", true, inpdate);

        Assert.assertEquals(1L, result);

        //检验值是否正确
        Object[] values = dbUnitHelper
                .executeQuery("SELECT CARDNBR,NAME,SIGNFLAG,TXNDATE FROM JX_BIND_CARD WHERE JBC_ID = ?", 581201L);
        Assert.assertEquals("14030155100000088", values[0]);
        Assert.assertEquals("user", values[1]);
        // The boolean true reads back as the string "1", so SIGNFLAG holds characters rather than
        // a boolean or a number.
        Assert.assertEquals("1", values[2]);
        Assert.assertEquals(inpdate, values[3]);

    }

}
