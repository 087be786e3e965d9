/*
 * Uploads lists of records through FileService to the bank server. Each stored file must match,
 * byte for byte, the copy left in the temporary folder, with every line a fixed width in GBK; it
 * is then read back with FileHelper, or compared as text where that cannot work. Downloads parse
 * result files already prepared in the server's store and check chosen fields of each record. One
 * test points download-url at a small HttpServer to force an MD5 mismatch. The last test uses
 * FileHelper alone to round-trip TIME fields.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.Field;
import com.syrodex.jxpay.FileHelper;
import com.syrodex.jxpay.FileService;
import com.syrodex.jxpay.JXPayException;
import com.syrodex.jxpay.Pkg;
import com.syrodex.jxpay.PkgFieldType;
import com.syrodex.jxpay.ReqPkgCreditMigration;
import com.syrodex.jxpay.ReqPkgLoan;
import com.syrodex.jxpay.ReqPkgOpenAccount;
import com.syrodex.jxpay.ReqPkgRepay;
import com.syrodex.jxpay.RspPkgCreditMigration;
import com.syrodex.jxpay.RspPkgLoan;
import com.syrodex.jxpay.RspPkgOpenAccount;
import com.syrodex.jxpay.RspPkgRepay;
import com.syrodex.jxpay.RspPkgTransDetail;
import com.syrodex.jxpay.TransDetailType;
import com.syrodex.jxpay.config.BasicConfigurator;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xx.armory.commons.DateTimeUtils;

/**
 * Uploads and downloads of {@link FileService} against the bank stand-in; the result files lie in
 * its store, src/test/resources/bank-store.
 */
public final class TestFileService {
    /**
     * Widths are counted in GBK bytes, where each Chinese character takes two bytes, so a name's
     * byte length differs from its length in chars.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /** 2015-10-01, the day FileService.main downloads. */
    private static final Date DAY = DateTimeUtils.createLocalDate(2015, 9, 1).getTime();
    /**
     * The month argument counts from zero, as for DAY; this is the purchase day of the migrations
     * and the day of two downloads.
     */
    private static final Date DAY0928 = DateTimeUtils.createLocalDate(2015, 8, 28).getTime();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit 4 makes a new instance per test, so each test has its own service and temporary
     * folder.
     */
    private final FileService service = new FileService();

    @BeforeClass
    public static void setUpOnce() throws IOException {
        // The server must run before any upload; configure resets URLs that an earlier class may
        // have redirected.
        BankFixture.start();
        BasicConfigurator.configure();
    }

    private String tmpDir() {
        return tmp.getRoot().getPath();
    }

    /**
     * Checks that the stand-in stored fileName with one record of width bytes a line, the same
     * bytes as the temp-dir copy, and returns its text.
     */
    private String stored(String fileName, int lines, int width) throws IOException {
        // The store path comes from the running server, so it matches wherever the fixture placed
        // it.
        byte[] bytes = Files.readAllBytes(BankFixture.start().getStore().resolve(fileName));
        // FileService keeps its own copy, under the same name, in the folder it was given.
        Assert.assertArrayEquals(bytes, Files.readAllBytes(tmp.getRoot().toPath().resolve(fileName)));
        String text = new String(bytes, GBK);
        // Lines end in \n alone; split drops the empty string after the last newline, so the count
        // equals the number of records.
        String[] split = text.split("\n");
        Assert.assertEquals(lines, split.length);
        for (String line : split) {
            // The key is the line itself, so a failure shows which record has the wrong width.
            Assert.assertEquals(line, width, line.getBytes(GBK).length);
        }
        return text;
    }

    /** The records the project's own reader parses from text. */
    private static <T extends Pkg> List<T> read(String text, Class<T> clazz) throws IOException {
        // Copied into an ArrayList so the tests can index the records by position.
        return new ArrayList<>(FileHelper.readObjects(text, clazz));
    }

    @Test
    public void testUploadLoans() throws Exception {
        List<ReqPkgLoan> loans = new ArrayList<>();
        // i from 1 to 3 ends each card number, amount and code, so each record read back can be
        // matched to its input by position.
        for (int i = 1; i <= 3; i++) {
            ReqPkgLoan loan = new ReqPkgLoan();
            loan.setCardNbrO("621246120000000017" + i);
            // For i = 1 this gives 1000.50; BigDecimal equals also compares scale, so the amount
            // must come back with two decimals.
            loan.setAmt(new BigDecimal(i + "000.50"));
            loan.setCardNbrI("621246120000000024" + i);
            loan.setOutFeeAmt(new BigDecimal("1.25"));
            loan.setProduct("0001");
            loan.setAuthCode("2015100112000000000" + i);
            loan.setThirdReserved("借款" + i);
            loans.add(loan);
        }
        // Batch 42 appears in the stored name padded to six digits, 000042, followed by DAY as
        // year, month and day.
        service.uploadLoans(DAY, 42, tmpDir(), loans);

        // Three records of 333 bytes each.
        List<ReqPkgLoan> ret = read(stored("3005-B1-Z01-FINTRAN-000042-20151001", 3, 333),
                                   ReqPkgLoan.class);
        for (int i = 0; i < 3; i++) {
            ReqPkgLoan in = loans.get(i), out = ret.get(i);
            Assert.assertEquals(in.getCardNbrO(), out.getCardNbrO());
            Assert.assertEquals(in.getAmt(), out.getAmt());
            Assert.assertEquals(in.getCardNbrI(), out.getCardNbrI());
            Assert.assertEquals(in.getOutFeeAmt(), out.getOutFeeAmt());
            Assert.assertEquals(in.getAuthCode(), out.getAuthCode());
            // Only the reserved text comes back with trailing padding; the other fields compare
            // exactly as written.
            Assert.assertEquals(in.getThirdReserved(), out.getThirdReserved().trim());
        }
    }

    @Test
    public void testUploadRepay() throws Exception {
        List<ReqPkgRepay> repays = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ReqPkgRepay repay = new ReqPkgRepay();
            repay.setCnId("621246120000000024" + i);
            // Amounts of 100.10, 200.10 and 300.10.
            repay.setAmt(new BigDecimal(i + "00.10"));
            repay.setIntAmt(new BigDecimal("3.33"));
            repay.setCnId2("621246120000000017" + i);
            repay.setProduct("0001");
            repay.setAuthCode("2015100113000000000" + i);
            repay.setThirdReserved("还款" + i);
            repays.add(repay);
        }
        // Same day and batch as the loans; the name says REPTRAN where the loans' says FINTRAN.
        service.uploadRepay(DAY, 42, tmpDir(), repays);

        List<ReqPkgRepay> ret = read(stored("3005-B1-Z01-REPTRAN-000042-20151001", 3, 333),
                                    ReqPkgRepay.class);
        for (int i = 0; i < 3; i++) {
            ReqPkgRepay in = repays.get(i), out = ret.get(i);
            Assert.assertEquals(in.getCnId(), out.getCnId());
            Assert.assertEquals(in.getAmt(), out.getAmt());
            Assert.assertEquals(in.getIntAmt(), out.getIntAmt());
            Assert.assertEquals(in.getCnId2(), out.getCnId2());
            Assert.assertEquals(in.getAuthCode(), out.getAuthCode());
            Assert.assertEquals(in.getThirdReserved(), out.getThirdReserved().trim());
        }
    }

    @Test
    public void testUploadCreditMigrations() throws Exception {
        List<ReqPkgCreditMigration> migrations = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ReqPkgCreditMigration m = new ReqPkgCreditMigration();
            m.setCnId("621246120000000017" + i);
            m.setProduct("0001");
            m.setOrderNo("00006020151001000000" + i);
            // For i = 1 this gives 10000.00, which the expected line shows as 0000001000000: the
            // point is dropped and the digits are padded to thirteen.
            m.setAmount(new BigDecimal(i + "0000.00"));
            m.setBuyDate(DAY0928);
            m.setIntDate(DAY);
            m.setIntType("1");
            // INTTYPE 1 and INTPAYDAY 20 appear side by side as 120 in the expected line.
            m.setIntPayDay("20");
            m.setEndDate(DateTimeUtils.createLocalDate(2016, 9, 1).getTime());
            // 0.08500 appears as 00008500: five decimals with the point dropped, padded to eight
            // digits.
            m.setYield(new BigDecimal("0.08500"));
            m.setRese("迁移" + i);
            migrations.add(m);
        }
        // Here the batch number comes before the day, unlike the other uploads.
        service.uploadCreditMigrations(42, DAY, tmpDir(), migrations);

        // FileHelper.readObjects cannot read this request package back: its BANK, INTTYPE and
        // INTPAYDAY are NUMBER fields held in String members. The lines are compared instead.
        String[] ret = stored("3005-BID-000042-20151001", 3, 230).split("\n");
        // Each line is trimmed, which removes only the trailing padding; the 19 spaces inside the
        // line stay and must match.
        for (int i = 1; i <= 3; i++) {
            Assert.assertEquals("3005000042621246120000000017" + i + "B1  0001  00006020151001000000" + i
                                + StringUtils.repeat(' ', 19) + "000000" + i + "000000" + "20150928"
                                + "20151001" + "120" + "20161001" + "00008500" + "156" + "迁移" + i,
                                ret[i - 1].trim());
        }
    }

    @Test
    public void testUploadOpenAccounts() throws Exception {
        List<ReqPkgOpenAccount> accounts = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ReqPkgOpenAccount a = new ReqPkgOpenAccount();
            // Seventeen digits plus i fill IDNO's 18 characters, so the ID number compares
            // untrimmed below.
            a.setIdNo("11010119900101000" + i);
            a.setIdType("01");
            a.setName("张三" + i);
            a.setUserType("0");
            a.setAuId("APP2015100100000" + i);
            a.setMobile("1380000000" + i);
            accounts.add(a);
        }
        // Batch 37880 becomes 037880 in the name.
        service.uploadOpenAccounts(DAY, 37880, tmpDir(), accounts);

        // 253 is the sum of the seven declared sizes, 18 + 2 + 60 + 1 + 60 + 12 + 100, so fields
        // are written back to back with no separator.
        List<ReqPkgOpenAccount> ret = read(stored("3005-APPZX0001-037880-20151001", 3, 253),
                                          ReqPkgOpenAccount.class);
        for (int i = 0; i < 3; i++) {
            ReqPkgOpenAccount in = accounts.get(i), out = ret.get(i);
            Assert.assertEquals(in.getIdNo(), out.getIdNo());
            // Name, application number and mobile come back padded to their field sizes, hence the
            // trim.
            Assert.assertEquals(in.getName(), out.getName().trim());
            Assert.assertEquals(in.getAuId(), out.getAuId().trim());
            Assert.assertEquals(in.getMobile(), out.getMobile().trim());
        }
    }

    @Test
    public void testDownloadLoans() throws Exception {
        // null where the uploads pass a folder.
        List<RspPkgLoan> ret = new ArrayList<>(service.downloadLoans(DAY, 42, null));
        Assert.assertEquals(2, ret.size());
        // The result file holds a succeeded loan, then a failed one.
        Assert.assertTrue(ret.get(0).isDone());
        Assert.assertEquals("6212461200000000177", ret.get(0).getCnId());
        Assert.assertEquals(new BigDecimal("1000.00"), ret.get(0).getActAmt());
        Assert.assertEquals(new BigDecimal("1.25"), ret.get(0).getOutFeeAmt());
        Assert.assertEquals("借款1", ret.get(0).getThirdReserved());
        Assert.assertFalse(ret.get(1).isDone());
        Assert.assertEquals("6212461200000000250", ret.get(1).getCnId2());
        Assert.assertEquals(new BigDecimal("2500.50"), ret.get(1).getAmt());
        // The order number comes back padded, hence the trim.
        Assert.assertEquals("000060201510010000002", ret.get(1).getOrderNo().trim());
    }

    @Test
    public void testDownloadRepays() throws Exception {
        List<RspPkgRepay> ret = new ArrayList<>(service.downloadRepays(DAY, 42, null));
        Assert.assertEquals(2, ret.size());
        Assert.assertEquals("6212461200000000243", ret.get(0).getCnId());
        Assert.assertEquals(new BigDecimal("500.00"), ret.get(0).getAmt());
        Assert.assertEquals("还款1", ret.get(0).getThirdReserved());
        Assert.assertTrue(ret.get(1).isDone());
        Assert.assertEquals("6212461200000000185", ret.get(1).getCnId2());
        Assert.assertEquals(new BigDecimal("750.25"), ret.get(1).getActAmt());
    }

    @Test
    public void testDownloadCreditMigrations() throws Exception {
        List<RspPkgCreditMigration> ret =
            new ArrayList<>(service.downloadCreditMigrations(DAY0928, 37250, null));
        Assert.assertEquals(1, ret.size());
        Assert.assertTrue(ret.get(0).isDone());
        Assert.assertEquals("孙三", ret.get(0).getName().trim());
        Assert.assertEquals(new BigDecimal("10000.00"), ret.get(0).getAmount());
        // The expected value is a millisecond count, so getDealDate must give a long rather than a
        // Date for this to be equal.
        Assert.assertEquals(DAY0928.getTime(), ret.get(0).getDealDate());
    }

    /** The record of a failed account starts with a blank card number. */
    @Test
    public void testDownloadOpenAccounts() throws Exception {
        List<RspPkgOpenAccount> ret = new ArrayList<>(service.downloadOpenAccounts(DAY, 37880, null));
        Assert.assertEquals(2, ret.size());
        // Open-account results report success through isOk, where the other results use isDone.
        Assert.assertTrue(ret.get(0).isOk());
        Assert.assertEquals("6212461200000000268", ret.get(0).getCnId());
        Assert.assertEquals("APP20151001000001", ret.get(0).getAuId().trim());
        Assert.assertFalse(ret.get(1).isOk());
        // The failed record's card number is all spaces and trims to empty.
        Assert.assertEquals("", ret.get(1).getCnId().trim());
        Assert.assertEquals("110101199001010002", ret.get(1).getIdNo());
        Assert.assertEquals("E01", ret.get(1).getErrCode());
        Assert.assertEquals("APP20151001000002", ret.get(1).getAuId().trim());
    }

    @Test
    public void testDownloadTransDetails() throws Exception {
        // Transaction details take only a day, with no batch number.
        List<RspPkgTransDetail> ret =
            new ArrayList<>(service.downloadTransDetails(DAY0928, null));
        Assert.assertEquals(2, ret.size());
        Assert.assertEquals("20150928101010000001", ret.get(0).getSeqNo());
        Assert.assertEquals(DateTimeUtils.createLocalDate(2015, 8, 28, 10, 10, 10).getTime(),
                            ret.get(0).getDatePoint());
        // A withdrawal comes back with a negative amount, a repayment with a positive one.
        Assert.assertEquals(new BigDecimal("-10000.00"), ret.get(0).getAmt());
        Assert.assertEquals(TransDetailType.WITHDRAW, ret.get(0).getTransType());
        // FORCODE is read as a long; 12345678901 is too large for an int.
        Assert.assertEquals(12345678901L, ret.get(0).getForCode());
        Assert.assertEquals(new BigDecimal("500.00"), ret.get(1).getAmt());
        Assert.assertEquals(TransDetailType.REPAY, ret.get(1).getTransType());
    }

    /**
     * The stand-in always answers the true MD5 of the stored text, so here the download URL points
     * at a server of the test that answers a wrong one.
     */
    @Test
    public void testDownloadMismatchedMd5() throws Exception {
        // Port 0 picks a free port; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/", ex -> {
            // A success RETURNCODE whose MD5 field, 0, is not the digest of the FILE text, so only
            // the MD5 check can make the download fail.
            byte[] body = ("{\"RETURNCODE\":\"0000\",\"MD5\":\"0\",\"FILE\":\"6212461200000000268\","
                           + "\"FILENAME\":\"3005-APPZX0001RES-037880-20151001\"}")
                .getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which is what the response header needs.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            // Only download-url moves; the finally restores it even when the assertion fails.
            BankFixture.configureUrl("download-url", "http://localhost:" + server.getAddress().getPort() + "/");
            Assert.assertThrows(JXPayException.class, () -> service.downloadOpenAccounts(DAY, 37880, null));
        } finally {
            server.stop(0);
            // Later tests expect the bundled download URL again.
            BasicConfigurator.configure();
        }
    }

    /** A record of one TIME field. */
    public static final class TimePkg extends Pkg {
        /**
         * Six digits hold hours, minutes and seconds with no separators.
         */
        @Field(index = 1, name = "TIME", type = PkgFieldType.TIME, size = 6, required = true)
        private Date time;
    }

    /** TIME fields are written and read on the 24-hour clock, the records in their order. */
    @Test
    public void testTimeFields() throws Exception {
        TimePkg afternoon = new TimePkg();
        // Only the time of day matters here; the month counts from zero, as for DAY.
        afternoon.time = DateTimeUtils.createLocalDate(1970, 0, 1, 14, 30, 0).getTime();
        TimePkg noon = new TimePkg();
        noon.time = DateTimeUtils.createLocalDate(1970, 0, 1, 12, 30, 0).getTime();
        // The afternoon time goes first: 14:30 must give 143000 and not 023000, and the list order
        // must survive the round trip.
        String text = new String(FileHelper.writeObjects(Arrays.asList(afternoon, noon)), GBK);
        // Each record is one line ending in \n, six bytes wide.
        Assert.assertEquals("143000\n123000\n", text);
        List<TimePkg> ret = new ArrayList<>(FileHelper.readObjects(text, TimePkg.class));
        Assert.assertEquals(afternoon.time, ret.get(0).time);
        // Equal Date values show that the date part, not only the time, is rebuilt the same way as
        // createLocalDate made it.
        Assert.assertEquals(noon.time, ret.get(1).time);
    }
}
