/*
 * Checks RepayFrzDao against an Oracle table, JX_REPAY_FRZ, that a DbUnit dataset fills. The base
 * fixture calls initDataSource, which wraps the data source in a helper, loads the table's
 * metadata, reads the dataset and inserts it. Each test makes a fresh DAO on the base fixture's
 * session factory, calls one method and reads the row back through the helper with plain SQL. Row
 * ids 581600 and 581601 come from the dataset.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.RepayFrz;
import com.syrodex.jxpay.persistence.RepayFrzDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

/**
 * 测试还款-冻结接口类
 */
public class TestRepayFrzDao extends BaseTestFixture {

    /**
     * Assigned in initDataSource and used by the tests for direct queries.
     */
    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        // The base data source must exist before the helper can wrap it.
        DataSource dataSource = super.initDataSource();

        dbUnitHelper = new OracleDbUnitHelper(dataSource);

        dbUnitHelper.loadMetaData("JX_REPAY_FRZ");
        // The dataset is read after the metadata is loaded, and nothing is written until
        // insertAll.
        dbUnitHelper.readXml("JX_REPAY_FRZ", this.getClass().getResourceAsStream("/jx_repay_frz.xml"));

        dbUnitHelper.insertAll(true);

        return dataSource;
    }

    @Test
    public void testUpdateStatusToRunning() throws Exception {
        RepayFrzDao repayFrzDao = new RepayFrzDao();
        repayFrzDao.setSessionFactory(getSessionFactory());
        // The fixed timestamp makes DATEPOINT2 exactly comparable.
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // Status 0 leaves the code and message null. A count of 1 shows exactly one row matched
        // the id.
        long c = repayFrzDao.updateStatus(581600L, 0L, null, null, date);
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT DONE,DATEPOINT2 FROM JX_REPAY_FRZ WHERE JRF_ID = ?", new Object[]{581600L});
        // longValue, from the base fixture, converts the DONE column value for comparison with 0L.
        Assert.assertEquals(0L, longValue(row1[0]));
        Assert.assertEquals(date, row1[1]);
    }

    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        RepayFrzDao repayFrzDao = new RepayFrzDao();
        repayFrzDao.setSessionFactory(getSessionFactory());
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // Status 2 with code 00000 and message Succeeded.
        long c = repayFrzDao.updateStatus(581601L, 2L, "00000", "Succeeded", date);
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_REPAY_FRZ WHERE JRF_ID = ?", new Object[]{581601L});
        Assert.assertEquals(2L, longValue(row1[0]));
        Assert.assertEquals("00000", row1[1]);
        Assert.assertEquals("Succeeded", row1[2]);
        Assert.assertEquals(date, row1[3]);
    }

    @Test
    public void testUpdateStatusToFailed() throws Exception {
        RepayFrzDao repayFrzDao = new RepayFrzDao();
        repayFrzDao.setSessionFactory(getSessionFactory());
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // This test updates the same row as the success test, with status 1 and code -1.
        long c = repayFrzDao.updateStatus(581601L, 1L, "-1", "Failed", date);
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_REPAY_FRZ WHERE JRF_ID = ?", new Object[]{581601L});
        Assert.assertEquals(1L, longValue(row1[0]));
        Assert.assertEquals("-1", row1[1]);
        Assert.assertEquals("Failed", row1[2]);
        Assert.assertEquals(date, row1[3]);
    }

    @Test
    public void testFindById() throws Exception {
        RepayFrzDao repayFrzDao = new RepayFrzDao();
        repayFrzDao.setSessionFactory(getSessionFactory());
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // assertEquals relies on RepayFrz.equals. The expected values mirror the fixture row, with
        // the fixed date in its timestamp positions.
        RepayFrz c = repayFrzDao.findById(581600L, -1L);
        Assert.assertEquals(new RepayFrz(
                        581600L, "14030155100000041", "160512151300", BigDecimal.valueOf(5000L), 3040L, "repay", "张三", "", date, date, -1L, "160512151300", 581600L, "", "", date
                ),
                c);
    }

    @Test
    public void testUpdateCallback() throws Exception {
        RepayFrzDao repayFrzDao = new RepayFrzDao();
        repayFrzDao.setSessionFactory(getSessionFactory());
        // The arguments are the row id, card, name, product, amount and an empty reserved value.
        long c = repayFrzDao.updateCallback(581601L, "14030155100000088", "user", "3041", BigDecimal.valueOf(2000L), "");
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT CARDNBR,NAME,PRODUCT,AMOUNT,RESERVED FROM JX_REPAY_FRZ WHERE JRF_ID = ?", new Object[]{581601L});
        Assert.assertEquals("14030155100000088", row1[0]);
        Assert.assertEquals("user", row1[1]);
        Assert.assertEquals("3041", row1[2]);
        Assert.assertEquals(BigDecimal.valueOf(2000L), row1[3]);
        // Oracle turns the empty string into NULL, so RESERVED reads back null.
        Assert.assertEquals(null, row1[4]);
    }

}
