/*
 * Integration tests for EstablishDao on Oracle. initDataSource loads JX_ESTABLISH rows from XML
 * and inserts them, and each test wires a fresh DAO to the base fixture's session factory. The
 * status tests write DONE and DATEPOINT2 through updateStatus and read them back with raw SQL.
 * findById is checked by whole-entity equality, and updateCallback column by column.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.Establish;
import com.syrodex.jxpay.persistence.EstablishDao;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

public class TestEstablishDao extends BaseTestFixture {
    /**
     * Kept after initialisation so the tests can check with direct SQL reads what the DAO wrote.
     */
    private DbUnitHelper dbUnitHelper;

    @Override
    protected DataSource initDataSource() throws Exception {
        DataSource dataSource = super.initDataSource();
        dbUnitHelper = new OracleDbUnitHelper(dataSource);
        dbUnitHelper.loadMetaData("JX_ESTABLISH");
        dbUnitHelper.readXml("JX_ESTABLISH", getClass().getResourceAsStream("/jx_establish.xml"));
        dbUnitHelper.insertAll(true);
        return dataSource;
    }

    @Test
    public void testUpdateStatusToRunning() throws Exception {
        EstablishDao establishDao = new EstablishDao();
        establishDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // updateStatus takes the row id, the status written to DONE and the time written to
        // DATEPOINT2. It returns the number of rows updated, which is 1 for this existing id.
        long c = establishDao.updateStatus(584602L, 0L, date);
        Assert.assertEquals(1L, c);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT DONE,DATEPOINT2 FROM JX_ESTABLISH WHERE JE_ID = ?", new Object[]{584602L});
        // DONE is passed through the fixture's longValue so it can be compared with a long
        // literal.
        Assert.assertEquals(0L, longValue(row[0]));
        Assert.assertEquals(date, row[1]);
    }

    @Test
    public void testUpdateStatusToSucceeded() throws Exception {
        EstablishDao establishDao = new EstablishDao();
        establishDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // The succeeded and failed tests both update row 584601, while the running test uses
        // 584602.
        long c = establishDao.updateStatus(584601L, 2L, date);
        Assert.assertEquals(1L, c);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT DONE,DATEPOINT2 FROM JX_ESTABLISH WHERE JE_ID = ?", new Object[]{584601L});
        Assert.assertEquals(2L, longValue(row[0]));
        Assert.assertEquals(date, row[1]);
    }

    @Test
    public void testUpdateStatusToFailed() throws Exception {
        EstablishDao establishDao = new EstablishDao();
        establishDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        long c = establishDao.updateStatus(584601L, 1L, date);
        Assert.assertEquals(1L, c);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT DONE,DATEPOINT2 FROM JX_ESTABLISH WHERE JE_ID = ?", new Object[]{584601L});
        Assert.assertEquals(1L, longValue(row[0]));
        Assert.assertEquals(date, row[1]);
    }

    @Test
    public void testFindById() throws Exception {
        EstablishDao establishDao = new EstablishDao();
        establishDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // The second argument, 1L, matches the last field of the expected entity. One timestamp
        // fills all three date fields, so equality needs the fixture row to hold that value in
        // each of them.
        Establish c = establishDao.findById(584602L, 1L);
        Assert.assertEquals(
                new Establish(584602L, "134", "第9期海南海口市中心工程", "14030155100000043",
                        BigDecimal.valueOf(100000.0), "1", "10", "90", BigDecimal.valueOf(15.0),
                        "14030155100000033", "14030155100000043", "", "", "王五", date, 9L, "赵一",
                        date, date, 1L), c);
    }

    @Test
    public void testUpdateCallback() throws Exception {
        EstablishDao establishDao = new EstablishDao();
        establishDao.setSessionFactory(getSessionFactory());

        Date date = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();
        // The query below shows that updateCallback writes its arguments to NAME, INPDATE, STATE
        // and NAME_SU, in that order.
        long c = establishDao.updateCallback(584601L, "王五", date, "2", "钱二");
        Assert.assertEquals(1L, c);

        Object[] row = dbUnitHelper.executeQuery(
                "SELECT NAME,INPDATE,STATE,NAME_SU FROM JX_ESTABLISH WHERE JE_ID = ?",
                new Object[]{584601L});
        Assert.assertEquals("王五", row[0]);
        Assert.assertEquals(date, row[1]);
        // STATE was passed as the string 2 but is read back as a BigDecimal with value 2 and scale
        // 0, which is how this numeric column comes back through JDBC here.
        Assert.assertEquals(BigDecimal.valueOf(2L), row[2]);
        Assert.assertEquals("钱二", row[3]);
    }
}
