/*
 * Tests the cancel-establish DAO against JX_CANCEL_ESTABLISH rows loaded from
 * /jx_cancel_establish.xml. Its updateStatus takes only the key, the DONE code and DATEPOINT2, so
 * the status tests check just those two columns. The lookup test reads row 584702 and compares a
 * whole entity. The status and callback tests write row 584701 and read the columns back directly
 * with SQL. Each test builds its own DAO with the fixture's session factory.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.CancelEstablish;
import com.syrodex.jxpay.persistence.CancelEstablishDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

public class TestCancelEstablishDao extends BaseTestFixture {

    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        DataSource dataSource = super.initDataSource();

        // Loads the metadata first, then the XML rows, then inserts them; findById's expected
        // values come from this resource.
        dbUnitHelper = new OracleDbUnitHelper(dataSource);
        dbUnitHelper.loadMetaData("JX_CANCEL_ESTABLISH");
        dbUnitHelper.readXml("JX_CANCEL_ESTABLISH", getClass().getResourceAsStream("/jx_cancel_establish.xml"));
        dbUnitHelper.insertAll(true);

        return dataSource;
    }

    /**
     * DONE 0 is the running case. The row has to be in the seed data, because the test asserts
     * exactly one changed row.
     */
    @Test
    public void testUpdateStatusToRunning() throws Exception {
        //实例化Dao
        CancelEstablishDao cancelEstablishDao = new CancelEstablishDao();
        //设置session factory对象
        cancelEstablishDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为运行中
        long retVal = cancelEstablishDao.updateStatus(584702L, 0, expectDate);

        //检查返回值的正确性
        Assert.assertEquals(1, retVal);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,DATEPOINT2 FROM JX_CANCEL_ESTABLISH WHERE JCE_ID = ?", 584702L);
        // DONE passes through the inherited longValue helper so that it compares as a number with
        // the int literal.
        Assert.assertEquals(0, longValue(values[0]));
        Assert.assertEquals(expectDate, values[1]);
    }

    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        //实例化Dao
        CancelEstablishDao cancelEstablishDao = new CancelEstablishDao();
        //设置session factory对象
        cancelEstablishDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为成功
        long retVal = cancelEstablishDao.updateStatus(584701L, 2, expectDate);

        //检查返回值的正确性
        Assert.assertEquals(1, retVal);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,DATEPOINT2 FROM JX_CANCEL_ESTABLISH WHERE JCE_ID = ?", 584701L);
        Assert.assertEquals(2, longValue(values[0]));
        Assert.assertEquals(expectDate, values[1]);
    }

    @Test
    public void testUpdateStatusToFailed() throws Exception {
        //实例化Dao
        CancelEstablishDao cancelEstablishDao = new CancelEstablishDao();
        //设置session factory对象
        cancelEstablishDao.setSessionFactory(getSessionFactory());

        //预期时间
        Date expectDate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        //调用Dao更新Status为失败
        long retVal = cancelEstablishDao.updateStatus(584701L, 1, expectDate);

        //检查返回值的正确性
        Assert.assertEquals(1, retVal);

        //验证更新后的值
        Object[] values = dbUnitHelper
                .executeQuery("SELECT DONE,DATEPOINT2 FROM JX_CANCEL_ESTABLISH WHERE JCE_ID = ?", 584701L);
        Assert.assertEquals(1, longValue(values[0]));
        Assert.assertEquals(expectDate, values[1]);
    }

    @Test
    public void testFindById() throws Exception {
        CancelEstablishDao cancelEstablishDao = new CancelEstablishDao();
        cancelEstablishDao.setSessionFactory(getSessionFactory());

        Date indate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // The second argument, 1, equals the last field of the expected entity.
        CancelEstablish result = cancelEstablishDao.findById(584702L, 1L);
        // BigDecimal.valueOf(100000.0) gives 100000.0 with scale 1, and BigDecimal.equals treats
        // that as different from 100000 with scale 0.
        Assert.assertEquals(new CancelEstablish(584702L, "134", "14030155100000043", BigDecimal.valueOf(100000.0), "",
                "", "王五", indate, 9L, "14030155100000033", "李四", indate, indate, 1L), result);
    }

    @Test
    public void testUpdateCallback() throws Exception {
        CancelEstablishDao cancelEstablishDao = new CancelEstablishDao();
        cancelEstablishDao.setSessionFactory(getSessionFactory());

        Date inpdate = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // After the key, updateCallback maps its arguments in order to NAME, INPDATE, STATE,
        // CARDNBR_SU and NAME_SU, as the read-back below confirms.
        long result = cancelEstablishDao.updateCallback(584701L, "王五", inpdate, "2", "14030155100000043", "赵六");
        Assert.assertEquals(1L, result);

        //验证更新后的值
        Object[] values = dbUnitHelper.executeQuery(
                "SELECT NAME,INPDATE,STATE,CARDNBR_SU,NAME_SU FROM JX_CANCEL_ESTABLISH WHERE JCE_ID = ?", 584701L);
        Assert.assertEquals("王五", values[0]);
        Assert.assertEquals(inpdate, values[1]);
        // STATE is passed as the string "2" but reads back as a BigDecimal, so the column is
        // numeric. The expected value has scale 0, and BigDecimal.equals would reject 2.0.
        Assert.assertEquals(BigDecimal.valueOf(2L), values[2]);
        Assert.assertEquals("14030155100000043", values[3]);
        Assert.assertEquals("赵六", values[4]);

    }

}
