/*
 * Runs the OnlineService jobs that work on a stored record by id, against the bank fixture and a
 * database seeded with one or two rows per job table. initDataSource executes every SEED statement
 * on the base data source and wraps it in an OracleDbUnitHelper. Each test then calls a job with a
 * record id and a callback that counts its runs, reads the record back through assertRow, and
 * checks the count. A successful reply leaves DONE at 2 with its fields written back. An error
 * reply leaves DONE at 1 with its code and message. An id with no ready record throws and never
 * runs the callback.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.OnlineService;
import com.syrodex.jxpay.config.BasicConfigurator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

/**
 * The jobs of {@link OnlineService} that drive a stored record (DONE -1 init, 0 running, 1 failed,
 * 2 succeeded) against the bank stand-in. The records of bank-data.json match on the values the
 * request takes from the stored record, so a value sent in the wrong field finds no reply.
 */
public class TestOnlineServiceRecords extends BaseTestFixture {
    /**
     * Every seeded record shares this Oracle timestamp literal, and each SEQNO starts with the
     * same digits followed by the card's last digits.
     */
    private static final String D = "TIMESTAMP '2016-05-12 10:30:22'";
    /**
     * The statements run in this order. Each job's test uses id 1 except the failing registration
     * (JU_ID 2) and the check tests, which use rows 1 and 2. The card numbers end in the same
     * digits as the fixture records the replies are matched against. ACC_JX_USER holds the name 钱七
     * that testUnbindSigCard expects. TS_INVEST_BONUS, TS_B2C_DETAIL and TS_RECHARGE carry the ids
     * that the transfer and recharge rows point to through TS_ID 1 and TBD_ID 1.
     */
    private static final String[] SEED = {
        "INSERT INTO JX_USER (JU_ID, IDNO, SURNAME, MOBILE, SMSFLAG, ADNO, RECARD, GENDER, DATEPOINT, SEQNO) VALUES "
            + "(1, '110101199001015810', '李四', '13800005810', '1', 'AD5810', '6222000000005810', 'F', " + D
            + ", '20160512103022005810'), (2, '110101199001025810', '周二', '13800025810', '0', '', '6222000000025810', "
            + "'M', " + D + ", '20160512103022025810')",
        "INSERT INTO JX_CANCEL_TENDER (JCT_ID, CARDNBR, SERI_NO, OLDSEQNO, AMOUNT, PRMNO, REMARK, DATEPOINT, SEQNO) "
            + "VALUES (1, '6212465000000005807', '5807001', '5807000', 100, '17', 'RM5807', " + D
            + ", '20160512103022005807')",
        "INSERT INTO JX_BIND_CARD (JBC_ID, CARDNBR, SIG_CARD, SURNAME, IDNO, MOBILE, REMARK, DATEPOINT, SEQNO) VALUES "
            + "(1, '6212465000000005812', '6222000000005812', '王五', '110101199001015812', '13800005812', 'RM5812', "
            + D + ", '20160512103022005812')",
        "INSERT INTO JX_UNBIND_CARD (JUC_ID, CARDNBR, SIG_CARD, REMARK, DATEPOINT, SEQNO) VALUES "
            + "(1, '6212465000000005813', '6222000000005813', 'RM5813', " + D + ", '20160512103022005813')",
        "INSERT INTO ACC_JX_USER (USER_ID, NAME) VALUES ('6212465000000005813', '钱七')",
        "INSERT INTO JX_REPAY_FRZ (JRF_ID, CARDNBR, SERI_NO, AMOUNT, PRODUCT, REMARK, DATEPOINT, SEQNO) VALUES "
            + "(1, '6212465000000005816', '5816001', 200, '17', 'RM5816', " + D + ", '20160512103022005816')",
        "INSERT INTO JX_REPAY_UNFRZ (JRU_ID, CARDNBR, SERI_NO, OLDSEQNO, AMOUNT, PRODUCT, REMARK, DATEPOINT, SEQNO) "
            + "VALUES (1, '6212465000000005821', '5821001', '5816001', 200, '17', 'RM5821', " + D
            + ", '20160512103022005821')",
        "INSERT INTO JX_MER_XFER (JMX_ID, CARDNBR, CARDNBRIN, AMOUNT, DESLINE, RESERVE, DATEPOINT, SEQNO, TS_ID) "
            + "VALUES (1, '6212465000000007603', '6212465000000017603', 9.99, '红包', 'RS7603', " + D
            + ", '20160512103022007603', 1)",
        "INSERT INTO TS_INVEST_BONUS (TIB_ID, TBD_ID) VALUES (1, 1)",
        "INSERT INTO TS_B2C_DETAIL (TBD_ID, REMARK) VALUES (1, '红包')",
        "INSERT INTO JX_RECHARGE (JR_ID, CARDNBR, CARD_BIND, AMOUNT, IDNO, NAME, MOBILE, AUTH_FLAG, AUTHSEQ, BANK_CODE, "
            + "BANK_NAME_EN, BANK_NAME_CN, ISS_BANK_PROVINCE, ISS_BANK_CITY, RESERVED, DATEPOINT, SEQNO, TS_ID) VALUES "
            + "(1, '6212465000000007601', '6222000000007601', 5000, '110101199001017601', '张三', '13800007601', '1', "
            + "'760101', '5', 'BOC', '中国银行', '上海', '浦东', 'RS7601', " + D + ", '20160512103022007601', 1)",
        "INSERT INTO TS_RECHARGE (TR_ID, REMARK) VALUES (1, '充值')",
        "INSERT INTO JX_ESTABLISH (JE_ID, FUPROD, PROD_DESC, CARDNBR, AMOUNT, INTTYPE, INTPAYDAY, LOAN_TERM, YIELD, "
            + "CARDNBR_SU, CARDNBR_MY, RESERVED, TRDRESV, DATEPOINT) VALUES (1, '905846', '示例项目', "
            + "'6212465000000005846', 500000, '1', '10', '90', 15, '6212465000000015846', '6212465000000025846', "
            + "'RS5846', 'TR5846', " + D + ")",
        "INSERT INTO JX_CANCEL_ESTABLISH (JCE_ID, FUPROD, CARDNBR, AMOUNT, RESERVED, TRDRESV, DATEPOINT) VALUES "
            + "(1, '905847', '6212465000000005847', 500000, 'RS5847', 'TR5847', " + D + ")",
        "INSERT INTO JX_BIDAPPLY (JB_ID, CARDNBR, SERI_NO, AMOUNT) VALUES (1, '6212465000000005808', '5808001', 4000), "
            + "(2, '6212465000000005808', '5808002', 4000)",
        "INSERT INTO JX_CREDIT_ASSIGN (JCA_ID, CARDNBRI, SERI_NO, AMOUNT, TRPRICE) VALUES "
            + "(1, '6212465000000005818', '5818001', 4000, 3934), (2, '6212465000000005818', '5818002', 4000, 3934)"
    };

    /**
     * Set in initDataSource, so assertRow works only after the base fixture has built the data
     * source.
     */
    private DbUnitHelper db;
    private OnlineService service;
    /**
     * JUnit 4 makes a new instance for each test, so this count starts at 0 in every test and
     * counts only that test's callback runs.
     */
    private final AtomicInteger runs = new AtomicInteger();
    /**
     * Passed to every job; the tests check the count to see whether a job reached its success
     * path.
     */
    private final Runnable callback = this.runs::incrementAndGet;

    @BeforeClass
    public static void setUpOnce() throws Exception {
        BasicConfigurator.configure();
        BankFixture.start();
    }

    @Override
    protected DataSource initDataSource() throws Exception {
        // Seeds through the data source the base fixture returns; a failing insert throws here and
        // stops the fixture before any test runs.
        final DataSource ds = super.initDataSource();
        // try-with-resources closes the statement and then the connection, even when an insert
        // fails.
        try (Connection conn = ds.getConnection(); Statement stmt = conn.createStatement()) {
            for (String sql : SEED) {
                stmt.execute(sql);
            }
        }
        this.db = new OracleDbUnitHelper(ds);
        return ds;
    }

    @Before
    public void setUp() {
        this.service = new OnlineService();
        this.service.setSessionFactory(getSessionFactory());
    }

    /**
     * Asserts the first row of {@code "SELECT " + query}; whole numbers compare as Long.
     */
    private void assertRow(String query, Object... expected) throws Exception {
        // The query's first row is compared as a list. Whole-number BigDecimals such as DONE 2 or
        // STATE 1 become Long, so the expectations can write 2L and -1L. Values with decimals such
        // as 100.00 stay BigDecimal and compare with their scale, so bd("100.00") does not match
        // 100.
        Assert.assertEquals(Arrays.asList(expected), Arrays.stream(this.db.executeQuery("SELECT " + query))
                .map(v -> v instanceof BigDecimal && ((BigDecimal) v).scale() == 0 ? (Object) ((BigDecimal) v).longValue()
                        : v).collect(Collectors.toList()));
    }

    private static BigDecimal bd(String s) {
        return new BigDecimal(s);
    }

    /**
     * Reuses the strict yyyyMMdd / yyyyMMddHHmmss parser of TestOnlineService.
     */
    private static Date date(String s) throws Exception {
        return TestOnlineService.date(s);
    }

    @Test
    public void testRegisterCard() throws Exception {
        // Record 1 is sent, and the reply's fields (UNSO, RESERVED, the card number) are written
        // back with DONE 2 and one callback run.
        this.service.registerCard(1L, this.callback);
        assertRow("DONE, RETCODE, RETMSG, KEYTYPE, IDNO, NAME, CARDNBR, UNSO, RESERVED FROM JX_USER WHERE JU_ID = 1",
                2L, "00000000", "成功", "01", "110101199001015810", "李四", "6212465000000005810", "U5810", "R5810");
        Assert.assertEquals(1, this.runs.get());
    }

    /**
     * An error code in the reply marks the record failed with that code and message.
     */
    @Test
    public void testRegisterCardFailed() throws Exception {
        // The reply for record 2 carries CA101133, so the record gets that code and message with
        // DONE 1, CARDNBR stays null and the callback never runs.
        this.service.registerCard(2L, this.callback);
        assertRow("DONE, RETCODE, RETMSG, CARDNBR FROM JX_USER WHERE JU_ID = 2", 1L, "CA101133", "证件号已开户", null);
        Assert.assertEquals(0, this.runs.get());
    }

    /**
     * An id that is not a record at DONE -1 fails before anything is sent.
     */
    @Test
    public void testUnknownId() {
        // The LinkedHashMap keeps insertion order, so the jobs are tried in a fixed order, and the
        // key names the job in each assertion message.
        final Map<String, BiConsumer<Long, Runnable>> jobs = new LinkedHashMap<>();
        jobs.put("registerCard", this.service::registerCard);
        jobs.put("cancelTender", this.service::cancelTender);
        jobs.put("bindSigCard", this.service::bindSigCard);
        jobs.put("unbindSigCard", this.service::unbindSigCard);
        jobs.put("freezeBalance", this.service::freezeBalance);
        jobs.put("unfreezeBalance", this.service::unfreezeBalance);
        jobs.put("merXfer", this.service::merXfer);
        jobs.put("recharge", this.service::recharge);
        jobs.put("establish", this.service::establish);
        jobs.put("cancelEstablish", this.service::cancelEstablish);
        jobs.forEach((name, job) -> {
            try {
                // Id 9 is not among the ids seeded in any table, so every job must throw.
                job.accept(9L, this.callback);
                Assert.fail(name);
            } catch (IllegalStateException | NullPointerException ex) {
                // The exact class is compared: cancelEstablish throws NullPointerException for a
                // missing id, every other job IllegalStateException.
                Assert.assertEquals(name, name.equals("cancelEstablish") ? NullPointerException.class
                        : IllegalStateException.class, ex.getClass());
            }
        });
        // None of the failed jobs may have run the callback.
        Assert.assertEquals(0, this.runs.get());
    }

    @Test
    public void testCancelTender() throws Exception {
        // The reply fills NAME, PRMNO, FRZAMT, FORINCOME, BUYDATE, STATE, BOSAMT and RESERVED,
        // which the seed left empty or set differently.
        this.service.cancelTender(1L, this.callback);
        assertRow("DONE, RETCODE, NAME, PRMNO, FRZAMT, FORINCOME, BUYDATE, STATE, BOSAMT, RESERVED FROM JX_CANCEL_TENDER",
                2L, "00000000", "赵六", "17", bd("100.00"), bd("2.95"), date("20160510"), 1L, bd("1.50"), "R5807");
        Assert.assertEquals(1, this.runs.get());
    }

    /**
     * An auth code in the reply is stored and ends the record; without one the record stays as it
     * was and the callback does not run.
     */
    @Test
    public void testCheckTender() throws Exception {
        // Both records are checked, but only record 1 gets an auth code, so the count ends at 1.
        this.service.checkTender(1L, this.callback);
        this.service.checkTender(2L, this.callback);
        assertRow("DONE, RETCODE, RETMSG, AUTHCODE FROM JX_BIDAPPLY WHERE JB_ID = 1", 2L, "00000000", "成功",
                "20150913100322376003");
        // Record 2 keeps DONE -1 with RETCODE, AUTHCODE and DATEPOINT2 still null.
        assertRow("DONE, RETCODE, AUTHCODE, DATEPOINT2 FROM JX_BIDAPPLY WHERE JB_ID = 2", -1L, null, null, null);
        Assert.assertEquals(1, this.runs.get());
    }

    @Test
    public void testCheckCreditIn() throws Exception {
        // As in testCheckTender, only record 1 is answered with an auth code.
        this.service.checkCreditIn(1L, this.callback);
        this.service.checkCreditIn(2L, this.callback);
        // LBALACE 66.00 matches the seeded AMOUNT 4000 minus TRPRICE 3934, and CARDNBR, absent
        // from the seed, now holds the buyer card.
        assertRow("DONE, RETMSG, AUTHCODE, LBALACE, INCOME, CARDNBR FROM JX_CREDIT_ASSIGN WHERE JCA_ID = 1", 2L, "成功",
                "20150907151731583935", bd("66.00"), bd("3914.30"), "6212465000000005818");
        assertRow("DONE, AUTHCODE, DATEPOINT2 FROM JX_CREDIT_ASSIGN WHERE JCA_ID = 2", -1L, null, null);
        Assert.assertEquals(1, this.runs.get());
    }

    @Test
    public void testBindSigCard() throws Exception {
        // TXNDATE is stored to the second, so it is compared with a 14-digit date.
        this.service.bindSigCard(1L, this.callback);
        assertRow("DONE, RETCODE, NAME, SIGNFLAG, TXNDATE FROM JX_BIND_CARD", 2L, "00000000", "王五", "1",
                date("20160513101010"));
        Assert.assertEquals(1, this.runs.get());
    }

    @Test
    public void testUnbindSigCard() throws Exception {
        // NAME ends as 钱七, the name of the ACC_JX_USER row seeded for this card.
        this.service.unbindSigCard(1L, this.callback);
        assertRow("DONE, RETCODE, NAME, SIGNFLAG, TXNDATE FROM JX_UNBIND_CARD", 2L, "00000000", "钱七", "1",
                date("20160514111111"));
        Assert.assertEquals(1, this.runs.get());
    }

    @Test
    public void testFreezeBalance() throws Exception {
        // The record ends with PRODUCT 18 and AMOUNT 199.99 in place of the seeded 17 and 200.
        this.service.freezeBalance(1L, this.callback);
        assertRow("DONE, RETCODE, CARDNBR, NAME, PRODUCT, AMOUNT, RESERVED FROM JX_REPAY_FRZ", 2L, "00000000",
                "6212465000000005816", "孙八", "18", bd("199.99"), "R5816");
        Assert.assertEquals(1, this.runs.get());
    }

    @Test
    public void testUnfreezeBalance() throws Exception {
        // PRMNO 19 and FRZAMT 199.98 differ from the seeded product 17 and amount 200.
        this.service.unfreezeBalance(1L, this.callback);
        assertRow("DONE, RETCODE, NAME, PRMNO, FRZAMT, STATE, RESERVED FROM JX_REPAY_UNFRZ", 2L, "00000000", "孙八", "19",
                bd("199.98"), 1L, "R5821");
        Assert.assertEquals(1, this.runs.get());
    }

    @Test
    public void testMerXfer() throws Exception {
        // CARDNBR ends as a different card from the seeded one, CURRENCY is 156, and AMOUNT is
        // 9.98 against the seeded 9.99.
        this.service.merXfer(1L, this.callback);
        assertRow("DONE, RETCODE, CARDNBR, CARDNBRIN, CURRENCY, AMOUNT, RESERVE FROM JX_MER_XFER", 2L, "00000000",
                "6212465000000027603", "6212465000000017603", "156", bd("9.98"), "R7603");
        Assert.assertEquals(1, this.runs.get());
    }

    @Test
    public void testRecharge() throws Exception {
        // As in testMerXfer, CARDNBR and AMOUNT end with other values than the seeded ones, and
        // CURRENCY 156 is added.
        this.service.recharge(1L, this.callback);
        assertRow("DONE, RETCODE, CARDNBR, CURRENCY, AMOUNT, RESERVED FROM JX_RECHARGE", 2L, "00000000",
                "6212465000000017601", "156", bd("4999.99"), "R7601");
        Assert.assertEquals(1, this.runs.get());
    }

    @Test
    public void testEstablish() throws Exception {
        // NAME, INPDATE and NAME_SU are not seeded and end with the values shown; STATE ends at 1.
        this.service.establish(1L, this.callback);
        assertRow("DONE, NAME, INPDATE, STATE, NAME_SU FROM JX_ESTABLISH", 2L, "示例企业乙", date("20160601"), 1L, "担保人");
        Assert.assertEquals(1, this.runs.get());
    }

    @Test
    public void testCancelEstablish() throws Exception {
        // STATE ends at 2 here, and CARDNBR_SU, which the seed leaves out, is filled along with
        // NAME_SU.
        this.service.cancelEstablish(1L, this.callback);
        assertRow("DONE, NAME, INPDATE, STATE, CARDNBR_SU, NAME_SU FROM JX_CANCEL_ESTABLISH", 2L, "示例企业乙",
                date("20160602"), 2L, "6212465000000015847", "担保人");
        Assert.assertEquals(1, this.runs.get());
    }
}
