/*
 * Unit tests for UserDao, with JX_USER seeded from jx_user.xml through an Oracle DbUnitHelper
 * created in initDataSource. Each test creates a UserDao on the inherited session factory and
 * calls one method. It then checks the returned update count and, for status updates, the stored
 * columns read back by SQL.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.persistence.User;
import com.syrodex.jxpay.persistence.UserDao;

import java.util.Date;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

/**
 * 开户的数据访问对象的单元测试。
 * 
 */
public class TestUserDao extends BaseTestFixture
{
    /**
     * Set in initDataSource; the tests use it to read JX_USER rows directly.
     */
    private DbUnitHelper dbUnitHelper;


    @Override
    protected DataSource initDataSource() throws Exception
    {
        DataSource ds = super.initDataSource();

        this.dbUnitHelper = new OracleDbUnitHelper(ds);
        // The table's metadata is loaded before its XML rows are read and inserted.
        this.dbUnitHelper.loadMetaData("JX_USER");
        this.dbUnitHelper.readXml("JX_USER", this.getClass().getResourceAsStream("/jx_user.xml"));
        this.dbUnitHelper.insertAll(true);

        return ds;
    }


    @Test
    public void testUpdateStatusToRunning() throws Exception
    {
        UserDao dao = new UserDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date dp2 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // Status 0 with empty code and message is the running case; a count of 1 shows that JU_ID
        // 581001 matched one row.
        long n = dao.updateStatus(581001L, 0L, "", "", dp2);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT DONE, DATEPOINT2 FROM JX_USER WHERE JU_ID = ?", 581001L);
        Assert.assertEquals(0L, longValue(row[0]));
        Assert.assertEquals(dp2, row[1]);
    }


    @Test
    public void testUpdateStatusToSucceeded() throws Exception
    {
        UserDao dao = new UserDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date dp2 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // Status 2 with code 00000 is the succeeded case; DONE, RETCODE, RETMSG and DATEPOINT2 are
        // all read back and compared with the arguments.
        long n = dao.updateStatus(581002L, 2L, "00000", "Succeeded", dp2);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_USER WHERE JU_ID = ?", 581002L);
        Assert.assertEquals(2L, longValue(row[0]));
        Assert.assertEquals("00000", row[1]);
        Assert.assertEquals("Succeeded", row[2]);
        Assert.assertEquals(dp2, row[3]);
    }


    @Test
    public void testUpdateStatusToFailed() throws Exception
    {
        UserDao dao = new UserDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date dp2 = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // Status 1 with code -1 is the failed case, applied to the same row 581002 as the
        // succeeded test.
        long n = dao.updateStatus(581002L, 1L, "-1", "Failed", dp2);
        Assert.assertEquals(1L, n);

        Object[] row = this.dbUnitHelper.executeQuery(
            "SELECT DONE,RETCODE,RETMSG,DATEPOINT2 FROM JX_USER WHERE JU_ID = ?", 581002L);
        Assert.assertEquals(1L, longValue(row[0]));
        Assert.assertEquals("-1", row[1]);
        Assert.assertEquals("Failed", row[2]);
        Assert.assertEquals(dp2, row[3]);
    }


    @Test
    public void testFindById() throws Exception
    {
        UserDao dao = new UserDao();
        dao.setSessionFactory(this.getSessionFactory());

        Date now = DateTimeUtils.createLocalDate(2016, 4, 12, 10, 30, 22).getTime();

        // The expected User must equal the fixture row field by field, including its null columns
        // and the two fixed timestamps, so edits to jx_user.xml must be mirrored here.
        User user = dao.findById(581001L, -1L);
        Assert.assertEquals(new User(581001L, "1", "110101199001011234", "李四", "13800000000",
            true, 1L, "1", 2L, null, null, "14030155100000041", "1", null, "李四",
            "14030155100000041", "sampleuser", now, now, -1L, "160512151301", 581001L, null, null,
            20160512L, 103022L), user);
    }


    @Test
    public void testUpdateCallback() throws Exception
    {
        UserDao dao = new UserDao();
        dao.setSessionFactory(this.getSessionFactory());

        // Only the update count is checked here; the callback columns are not read back.
        long n = dao.updateCallback(581002L, "01", "2", "lily", "12345", "", "reserved");
        Assert.assertEquals(1L, n);
    }
}
