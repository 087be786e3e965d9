/*
 * Tests DefaultFileDownloader against a local bank fixture that is started once per class before
 * logging and project settings are configured. Each download test builds a file name from a
 * configured bank code, a product or batch code and a yyyyMMdd date. It downloads that file into a
 * StringBuilder and parses the text with FileHelper.readObjects into response records.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.FileDownloadReqPkg;
import com.syrodex.jxpay.FileDownloadRspPkg;
import com.syrodex.jxpay.FileDownloader;
import com.syrodex.jxpay.FileHelper;
import com.syrodex.jxpay.RspPkgCreditMigration;
import com.syrodex.jxpay.RspPkgTransDetail;
import com.syrodex.jxpay.config.Configuration;
import com.syrodex.jxpay.impl.DefaultFileDownloader;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xx.armory.commons.MiscUtils;
import org.xx.armory.commons.ObjectDumper;
import org.xx.armory.commons.Validators;

/**
 * 测试{@link DefaultFileDownloader}的实现。
 */
public final class TestDefaultFileDownloader {
    private FileDownloader et;

    @BeforeClass
    public static void setUpOnce() throws IOException {
        BasicConfigurator.configure();
        // The two files downloaded here lie in the stand-in's store, src/test/resources/bank-store.
        BankFixture.start();
        /**
         * apache.httpclient日志较多，因此需要额外指定日志级别
         */
        Logger.getLogger("org.apache.http").setLevel(Level.WARN);
        com.syrodex.jxpay.config.BasicConfigurator.configure();
    }

    @Before
    public void setUp() {
        this.et = new DefaultFileDownloader();
    }

    private FileDownloader getEt() {
        return this.et;
    }

    /**
     * Parses a yyyyMMdd string into a Date. Validators.notBlank rejects a blank value, and text
     * that does not fit the pattern makes DateUtils.parseDate throw ParseException.
     */
    private static Date date(String d) throws ParseException {
        Validators.notBlank(d, "d");
        return DateUtils.parseDate(d, new String[]{"yyyyMMdd"});
    }

    @Test
    public void testDownloadDetails() throws Exception {
        String bankCode = Configuration.getString("short-bank-code");
        String product = Configuration.getString("product");
        String date = "20150928";
        // For bank code B and product P this yields B-EVEP-yyyyMMdd. The same date string is used
        // in the file name and is also parsed for the request.
        String fileName = bankCode + "-EVE" + product + "-" + date;

        FileDownloadReqPkg req = new FileDownloadReqPkg(fileName, date("20150928"));
        FileDownloadRspPkg rsp = new FileDownloadRspPkg();

        StringBuilder buffer = new StringBuilder();
        // execute appends the downloaded text to the buffer, which is then parsed; this test never
        // inspects rsp.
        getEt().execute(req, buffer, rsp);
        String fileContent = buffer.toString();
        Collection<RspPkgTransDetail> ret = FileHelper
                .readObjects(fileContent, RspPkgTransDetail.class);
        // Only dumps the parsed records and asserts nothing, so this test fails only if the
        // download or the parsing throws.
        System.out.println(ObjectDumper.dump(ret));
    }

    @Test
    public void testDownloadCreditMigrations() throws Exception {
        String bankCode = Configuration.getString("short-bank-code");
        String batchCode = "037250";
        String date = "20150928";
        // Batch response files are named B-BIDRESP-batch-yyyyMMdd; here the batch is 037250.
        String fileName = bankCode + "-BIDRESP-" + batchCode + "-" + date;

        FileDownloadReqPkg req = new FileDownloadReqPkg(fileName, date("20150928"));
        FileDownloadRspPkg rsp = new FileDownloadRspPkg();

        StringBuilder buffer = new StringBuilder();
        getEt().execute(req, buffer, rsp);
        String fileContent = buffer.toString();
        Collection<RspPkgCreditMigration> ret = FileHelper
                .readObjects(fileContent, RspPkgCreditMigration.class);
        Assert.assertEquals(1, ret.size());
        RspPkgCreditMigration pkg = MiscUtils.firstOrNull(ret);
        Assert.assertNotNull(pkg);
        // Text fields are trimmed before comparison, so any padding around the parsed values does
        // not affect the test.
        Assert.assertEquals("6212461200000000177", pkg.getCnId().trim());
        Assert.assertEquals("孙三", pkg.getName().trim());
        // getDealDate returns epoch milliseconds. The println shows the same instant in the JVM's
        // default time zone.
        Assert.assertEquals(1443369600000L, pkg.getDealDate());
        System.out.println("deal date: " + new Date(1443369600000L));

        Assert.assertEquals("00", pkg.getRspCode().trim());
        Assert.assertEquals("20150928123501412206", pkg.getAuthCode().trim());
        // BigDecimal.equals compares scale, so the amount must parse as 10000.00 with two
        // decimals; a parsed 10000 or 10000.0 would fail this check.
        Assert.assertEquals(new BigDecimal("10000.00"), pkg.getAmount());
        Assert.assertEquals("0000602016022300527393E", pkg.getOrderNo().trim());
        Assert.assertEquals("12056", pkg.getProduct().trim());
    }

    /** The connection is closed when the call ends, here on an HTTP error. */
    @Test
    public void testConnectionClosed() throws Exception {
        Assert.assertTrue(BankFixture.closesConnection("download-url", () -> getEt().execute(
                new FileDownloadReqPkg("3005-EVE0001-20150928", new Date()), new StringBuilder(),
                new FileDownloadRspPkg())));
    }
}
