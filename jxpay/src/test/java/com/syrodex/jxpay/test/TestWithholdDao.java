/*
 * Unit tests for WithholdDao, with JX_WITHHOLD seeded from jx_withhold.xml through an Oracle
 * DbUnitHelper built in initDataSource. Each test creates a WithholdDao on the inherited session
 * factory and calls updateStatus or findById. It then checks the returned count, the row read back
 * with SQL, or an expected Withhold.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.Withhold;
import com.syrodex.jxpay.persistence.WithholdDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

/**
 * 代扣的数据访问对象的单元测试。
 *
 */
public class TestWithholdDao extends BaseTestFixture
{
    /**
     * Set in initDataSource; the tests use it to query JX_WITHHOLD directly after each update.
     */
    private DbUnitHelper dbUnitHelper;


    @Override
    protected DataSource initDataSource() throws Exception
    {
        DataSource ds = super.initDataSource();

        this.dbUnitHelper = new OracleDbUnitHelper(ds);
        this.dbUnitHelper.loadMetaData("JX_WITHHOLD");
        this.dbUnitHelper.readXml("JX_WITHHOLD",
            this.getClass().getResourceAsStream("/jx_withhold.xml"));
        this.dbUnitHelper.insertAll(true);

        return ds;
    }


    @Test
    public void testUpdateStatusToRunning() throws Exception
    {
        WithholdDao dao = new WithholdDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date dp2 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // updateStatus here takes a sixth argument, passed as null in every test, and the running
        // case passes null rather than empty strings for code and message.
        long n = dao.updateStatus(201600L, 0L, null, null, dp2, null);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT DONE,DATEPOINT2 FROM JX_WITHHOLD WHERE JW_ID = ?", 201600L);
        // Only DONE and DATEPOINT2 are checked for the running case, where no code or message was
        // supplied.
        Assert.assertEquals(0L, longValue(row[0]));
        Assert.assertEquals(dp2, row[1]);
    }


    @Test
    public void testUpdateStatusToSucceeded() throws Exception
    {
        WithholdDao dao = new WithholdDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date dp2 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // Status 2 with code 00000 is the succeeded case; the four columns read back must equal
        // the arguments.
        long n = dao.updateStatus(201601L, 2L, "00000", "Succeeded", dp2, null);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_WITHHOLD WHERE JW_ID = ?", 201601L);
        Assert.assertEquals(2L, longValue(row[0]));
        Assert.assertEquals("00000", row[1]);
        Assert.assertEquals("Succeeded", row[2]);
        Assert.assertEquals(dp2, row[3]);
    }


    @Test
    public void testUpdateStatusToFailed() throws Exception
    {
        WithholdDao dao = new WithholdDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date dp2 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // Status 1 with code -1 is the failed case, applied to the same row 201601 as the
        // succeeded test.
        long n = dao.updateStatus(201601L, 1L, "-1", "Failed", dp2, null);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_WITHHOLD WHERE JW_ID = ?", 201601L);
        Assert.assertEquals(1L, longValue(row[0]));
        Assert.assertEquals("-1", row[1]);
        Assert.assertEquals("Failed", row[2]);
        Assert.assertEquals(dp2, row[3]);
    }


    @Test
    public void testFindById() throws Exception
    {
        WithholdDao dao = new WithholdDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date now = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // The expected Withhold must match fixture row 201600 field by field, including the amount
        // 120.05, a zero second amount and three fixed timestamps, so edits to jx_withhold.xml
        // must be mirrored here.
        Withhold withhold = dao.findById(201600L, -1L);
        Assert.assertEquals(new Withhold(201600L, "20160516", "14030155100000040", "人民银行",
            "14030155100000040", "lily", "110101198001015678", "13900000000",
            BigDecimal.valueOf(120.05D), BigDecimal.ZERO, now, "1", "1", "20160516", "5", "CN",
            "人民银行", "上海", "上海", "", "", "", now, now, -1L, "1220160516859206", 201600L), withhold);
    }
}
