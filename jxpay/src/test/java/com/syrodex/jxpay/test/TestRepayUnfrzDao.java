/*
 * Checks RepayUnfrzDao against the Oracle table JX_REPAY_UNFRZ, which a DbUnit dataset fills. The
 * base fixture calls initDataSource, which wraps the data source, loads metadata, reads the
 * dataset and inserts it. Each test wires a new DAO to the base session factory, calls one method
 * and checks the row through plain SQL. Row ids 582100 and 582101 come from the dataset.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.RepayUnfrz;
import com.syrodex.jxpay.persistence.RepayUnfrzDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

/**
 * 测试还款-解冻接口类
 */
public class TestRepayUnfrzDao extends BaseTestFixture {

    /**
     * Set in initDataSource and used afterwards to read rows without going through the DAO.
     */
    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        // The helper needs the base data source, so that is made first.
        DataSource dataSource = super.initDataSource();

        dbUnitHelper = new OracleDbUnitHelper(dataSource);

        dbUnitHelper.loadMetaData("JX_REPAY_UNFRZ");
        // The metadata is loaded before the dataset is read, and insertAll then writes the rows.
        dbUnitHelper.readXml("JX_REPAY_UNFRZ", this.getClass().getResourceAsStream("/jx_repay_unfrz.xml"));

        dbUnitHelper.insertAll(true);

        return dataSource;
    }

    @Test
    public void testUpdateStatusToRunning() throws Exception {
        RepayUnfrzDao repayUnfrzDao = new RepayUnfrzDao();
        repayUnfrzDao.setSessionFactory(getSessionFactory());
        // The fixed date lets DATEPOINT2 be compared with equals.
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // Status 0 with a null code and message. The count of 1 confirms the id matched one row.
        long c = repayUnfrzDao.updateStatus(582100L, 0L, null, null, date);
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT DONE,DATEPOINT2 FROM JX_REPAY_UNFRZ WHERE JRU_ID = ?", new Object[]{582100L});
        // longValue from the base fixture converts DONE for comparison with 0L.
        Assert.assertEquals(0L, longValue(row1[0]));
        Assert.assertEquals(date, row1[1]);
    }

    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        RepayUnfrzDao repayUnfrzDao = new RepayUnfrzDao();
        repayUnfrzDao.setSessionFactory(getSessionFactory());
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // Status 2, code 00000 and message Succeeded must all be stored.
        long c = repayUnfrzDao.updateStatus(582101L, 2L, "00000", "Succeeded", date);
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_REPAY_UNFRZ WHERE JRU_ID = ?", new Object[]{582101L});
        Assert.assertEquals(2L, longValue(row1[0]));
        Assert.assertEquals("00000", row1[1]);
        Assert.assertEquals("Succeeded", row1[2]);
        Assert.assertEquals(date, row1[3]);
    }

    @Test
    public void testUpdateStatusToFailed() throws Exception {
        RepayUnfrzDao repayUnfrzDao = new RepayUnfrzDao();
        repayUnfrzDao.setSessionFactory(getSessionFactory());
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // This test uses the same row as the success test, now with status 1 and code -1.
        long c = repayUnfrzDao.updateStatus(582101L, 1L, "-1", "Failed", date);
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_REPAY_UNFRZ WHERE JRU_ID = ?", new Object[]{582101L});
        Assert.assertEquals(1L, longValue(row1[0]));
        Assert.assertEquals("-1", row1[1]);
        Assert.assertEquals("Failed", row1[2]);
        Assert.assertEquals(date, row1[3]);
    }

    @Test
    public void testFindById() throws Exception {
        RepayUnfrzDao repayUnfrzDao = new RepayUnfrzDao();
        repayUnfrzDao.setSessionFactory(getSessionFactory());
        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // assertEquals uses RepayUnfrz.equals. BigDecimal.valueOf(50000.0) has scale 1 and
        // valueOf(50000L) has scale 0, and BigDecimal.equals treats them as different, so the two
        // amounts in the expected object are not interchangeable.
        RepayUnfrz c = repayUnfrzDao.findById(582100L, -1L);
        Assert.assertEquals(new RepayUnfrz(
                        582100L, "14030155100000041", "160512151310", "160512151300", BigDecimal.valueOf(50000.0), 3040L, "unfrz", "张三", "G201604002", 1L, "",
                        date, date, -1L, BigDecimal.valueOf(50000L), "160512151300", 582100L, "", "", date
                ),
                c);
    }

    @Test
    public void testUpdateCallback() throws Exception {
        RepayUnfrzDao repayUnfrzDao = new RepayUnfrzDao();
        repayUnfrzDao.setSessionFactory(getSessionFactory());
        // The arguments are the row id, card, name, PRMNO, frozen amount, a state flag of true and
        // an empty reserved value.
        long c = repayUnfrzDao.updateCallback(582101L, "14030155100000088", "user", "3041", BigDecimal.valueOf(2000L), true, "");
        Assert.assertEquals(1L, c);
        Object[] row1 = dbUnitHelper.executeQuery("SELECT CARDNBR,NAME,PRMNO,FRZAMT,STATE,RESERVED FROM JX_REPAY_UNFRZ WHERE JRU_ID = ?", new Object[]{582101L});
        Assert.assertEquals("14030155100000088", row1[0]);
        Assert.assertEquals("user", row1[1]);
        Assert.assertEquals("3041", row1[2]);
        Assert.assertEquals(BigDecimal.valueOf(2000L), row1[3]);
        // The true flag is stored as the number 1 and comes back from the driver as a BigDecimal.
        Assert.assertEquals(BigDecimal.ONE, row1[4]);
        // Oracle stores the empty reserved string as NULL.
        Assert.assertEquals(null, row1[5]);
    }

}
