/*
 * Tests DefaultChinaPayExecutor by running it on one fixed request string and checking the
 * response it fills in. setUpOnce configures logging and the project's configuration once per
 * class, and setUp gives each test a new executor.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.ChinaPayAuthRspPkg;
import com.syrodex.jxpay.ChinaPayExecutor;
import com.syrodex.jxpay.ChinaPayReqPkg;
import com.syrodex.jxpay.impl.DefaultChinaPayExecutor;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestDefaultChinaPayExecutor {
    private ChinaPayExecutor et;

    @BeforeClass
    public static void setUpOnce() {
        BasicConfigurator.configure();
        /**
         * apache.httpclient日志较多，因此需要额外指定日志级别
         */
        Logger.getLogger("org.apache.http").setLevel(Level.WARN);
        // The project configuration is loaded after log4j is set up. The app system id, sign and
        // environment asserted below are the values produced under this configuration.
        com.syrodex.jxpay.config.BasicConfigurator.configure();
    }

    @Before
    public void setUp() {
        this.et = new DefaultChinaPayExecutor();
    }

    private ChinaPayExecutor getEt() {
        return et;
    }

    @Test
    public void testAppSign() {
        String reqData = "cardNo=6226620607792207&cerType=01&cerNo=110101199001011234&cerName=赵一"
                + "&cardMobile=13800000000";
        ChinaPayReqPkg req = new ChinaPayReqPkg("cardNo=6226620607792207&cerType=01"
                + "&cerNo=110101199001011234&cerName=赵一&cardMobile=13800000000");
        ChinaPayAuthRspPkg rsp = new ChinaPayAuthRspPkg();

        // execute fills rsp in place instead of returning a result, so the response is inspected
        // only after the call.
        getEt().execute(req, rsp);
        Assert.assertTrue(rsp.isDone());
        Assert.assertEquals("90000", rsp.getAppSysId());
        Assert.assertEquals("90f2342bb06c3e7b1fb0991d39c118c4", rsp.getSign());
        Assert.assertEquals("TEST", rsp.getEnv());
    }
}
