/*
 * Integration tests for MerXferDao on Oracle. initDataSource loads metadata and XML rows for
 * JX_MER_XFER and two more tables and inserts them together. Each test wires a fresh DAO to the
 * base fixture's session factory. Status updates are checked by reading DONE, RETCODE, RETMSG and
 * DATEPOINT2 back with raw SQL, findById by whole-entity equality, and updateCallback by its card,
 * currency, amount and reserve columns.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.MerXfer;
import com.syrodex.jxpay.persistence.MerXferDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

public class TestMerXferDao extends BaseTestFixture {
    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        DataSource dataSource = super.initDataSource();
        dbUnitHelper = new OracleDbUnitHelper(dataSource);
        dbUnitHelper.loadMetaData("JX_MER_XFER");
        dbUnitHelper.loadMetaData("TS_B2C_DETAIL");
        dbUnitHelper.loadMetaData("TS_INVEST_BONUS");
        dbUnitHelper.readXml("JX_MER_XFER", getClass().getResourceAsStream("/jx_mer_xfer.xml"));
        dbUnitHelper
                .readXml("TS_B2C_DETAIL", getClass().getResourceAsStream("/ts_b2c_detail.xml"));
        dbUnitHelper.readXml("TS_INVEST_BONUS",
                getClass().getResourceAsStream("/ts_invest_bonus.xml"));
        // All three tables are written by one insertAll call, after the metadata and rows of every
        // table have been read.
        dbUnitHelper.insertAll(true);
        return dataSource;
    }

    @Test
    public void testUpdateStatusToRunning() throws Exception {
        MerXferDao merXferDao = new MerXferDao();
        merXferDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // In the running case, the return code and message are passed as null, and only DONE and
        // DATEPOINT2 are checked.
        long c = merXferDao.updateStatus(760300L, 0L, null, null, date);
        Assert.assertEquals(1L, c);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT DONE,DATEPOINT2 FROM JX_MER_XFER WHERE JMX_ID = ?", new Object[]{760300L});
        Assert.assertEquals(0L, longValue(row[0]));
        Assert.assertEquals(date, row[1]);
    }

    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        MerXferDao merXferDao = new MerXferDao();
        merXferDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // The argument order is id, status for DONE, RETCODE, RETMSG, then DATEPOINT2, and the
        // query below reads them back in that same order.
        long c = merXferDao.updateStatus(760301L, 2L, "00000", "Succeeded", date);
        Assert.assertEquals(1L, c);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_MER_XFER WHERE JMX_ID = ?",
                new Object[]{760301L});
        Assert.assertEquals(2L, longValue(row[0]));
        Assert.assertEquals("00000", row[1]);
        Assert.assertEquals("Succeeded", row[2]);
        Assert.assertEquals(date, row[3]);
    }

    @Test
    public void testUpdateStatusToFailed() throws Exception {
        MerXferDao merXferDao = new MerXferDao();
        merXferDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        long c = merXferDao.updateStatus(760301L, 1L, "-1", "Failed", date);
        Assert.assertEquals(1L, c);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_MER_XFER WHERE JMX_ID = ?",
                new Object[]{760301L});
        Assert.assertEquals(1L, longValue(row[0]));
        Assert.assertEquals("-1", row[1]);
        Assert.assertEquals("Failed", row[2]);
        Assert.assertEquals(date, row[3]);
    }

    @Test
    public void testFindById() throws Exception {
        MerXferDao merXferDao = new MerXferDao();
        merXferDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // The second argument, -1L, also appears as the eleventh field of the expected entity, and
        // the record's id, 760300, appears twice in it. valueOf(5000.0) yields 5000.0 with scale
        // 1, which BigDecimal.equals distinguishes from 5000.
        MerXfer c = merXferDao.findById(760300L, -1L);
        Assert.assertEquals(new MerXfer(760300L, "14030155100000040", "14030155100000030", "人民币",
                BigDecimal.valueOf(5000.0), false, "", "", date, date, -1L, "160512151300",
                760300L, "", "", date, "发红包"), c);
    }

    @Test
    public void testUpdateCallback() throws Exception {
        MerXferDao merXferDao = new MerXferDao();
        merXferDao.setSessionFactory(getSessionFactory());

        // updateCallback writes CARDNBR, CARDNBRIN, CURRENCY, AMOUNT and RESERVE in argument
        // order, as the query below checks, and returns the number of rows updated.
        long c = merXferDao.updateCallback(760301L, "14030155100000088", "14030155100000066", "1",
                BigDecimal.valueOf(2000L), "");
        Assert.assertEquals(1L, c);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT CARDNBR,CARDNBRIN,CURRENCY,AMOUNT,RESERVE FROM JX_MER_XFER WHERE JMX_ID "
                        + "= ?", new Object[]{760301L});
        Assert.assertEquals("14030155100000088", row[0]);
        Assert.assertEquals("14030155100000066", row[1]);
        Assert.assertEquals("1", row[2]);
        // AMOUNT is read back as a BigDecimal of 2000 with scale 0, which equals valueOf(2000L)
        // under BigDecimal.equals.
        Assert.assertEquals(BigDecimal.valueOf(2000L), row[3]);
        // The empty string passed for RESERVE comes back as null, because Oracle treats an empty
        // character value as NULL.
        Assert.assertEquals(null, row[4]);
    }
}
