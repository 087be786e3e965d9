/*
 * Checks ChinaPayService.getAuthSign in three ways: a full call against the BankServer that
 * BankFixture starts, argument checks that fail before any request is sent, and whether the
 * connection closes when the server answers an HTTP error. Before each test, the bundled settings
 * are loaded again, because closesConnection points a URL setting elsewhere while it runs.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.ChinaPayAuthRspPkg;
import com.syrodex.jxpay.ChinaPayService;
import com.syrodex.jxpay.PkgHelper;
import com.syrodex.jxpay.config.BasicConfigurator;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ChinaPayService.getAuthSign against the bank stand-in, whose appSysId is 90000 and env dev.
 */
public class TestChinaPayService {
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own service.
     */
    private final ChinaPayService service = new ChinaPayService();

    @BeforeClass
    public static void setUpOnce() throws IOException {
        // log4j writes to the console for the run, with the HTTP client's logging cut to warnings
        // so the request traffic does not flood it.
        org.apache.log4j.BasicConfigurator.configure();
        Logger.getLogger("org.apache.http").setLevel(Level.WARN);
        // Starts the bank server once per run; later calls, from this or other classes, return the
        // running instance.
        BankFixture.start();
    }

    @Before
    public void setUp() {
        // Another test class may have left a URL setting pointing at a temporary server.
        BasicConfigurator.configure();
    }

    @Test
    public void testGetAuthSign() {
        // The ID number carries surrounding spaces, but the expected sign below is built without
        // them, so the assertion holds only if the service trims it.
        ChinaPayAuthRspPkg rsp = this.service.getAuthSign(" 110101199001011234 ", "赵一", "6226620607792207",
                "13800000000");
        Assert.assertTrue(rsp.isDone());
        Assert.assertEquals("90000", rsp.getAppSysId());
        Assert.assertEquals("dev", rsp.getEnv());
        // The stand-in signs the MD5 of the reqdata it decrypted.
        Assert.assertEquals(PkgHelper.md5Hex(("cardNo=6226620607792207&cerType=01&cerNo=110101199001011234"
                + "&cerName=赵一&cardMobile=13800000000").getBytes(StandardCharsets.UTF_8)), rsp.getSign());
    }

    /** Each argument is checked before any request: blank is refused, null too. */
    @Test
    public void testBlankArgument() {
        // Whitespace only counts as blank and gives IllegalArgumentException, with the parameter's
        // name in the message.
        Assert.assertEquals("argument \"realName\" cannot be blank", Assert.assertThrows(
                IllegalArgumentException.class,
                () -> this.service.getAuthSign("110101199001011234", " ", "6226620607792207", "13800000000"))
                .getMessage());
        // Null gives a different exception type and wording than blank.
        Assert.assertEquals("argument \"cardMobile\" cannot be null", Assert.assertThrows(NullPointerException.class,
                () -> this.service.getAuthSign("110101199001011234", "赵一", "6226620607792207", null)).getMessage());
    }

    /** The connection is closed when the call ends, here on an HTTP error. */
    @Test
    public void testConnectionClosed() throws Exception {
        // closesConnection expects this call to throw JXPayException after the HTTP 500, then
        // tells whether the client closed the socket within three seconds.
        Assert.assertTrue(BankFixture.closesConnection("app-auth-sign-url", () -> this.service.getAuthSign(
                "110101199001011234", "赵一", "6226620607792207", "13800000000")));
    }
}
