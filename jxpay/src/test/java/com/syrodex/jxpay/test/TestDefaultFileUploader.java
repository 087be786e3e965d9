package com.syrodex.jxpay.test;

import com.syrodex.jxpay.FileUploadReqPkg;
import com.syrodex.jxpay.FileUploadRspPkg;
import com.syrodex.jxpay.FileUploader;
import com.syrodex.jxpay.impl.DefaultFileUploader;

import java.util.Date;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * test1 passes if configuration loading and construction of a DefaultFileUploader do not throw;
 * testConnectionClosed uploads to a server that answers an HTTP error.
 */
public final class TestDefaultFileUploader {
    private FileUploader et;

    @BeforeClass
    public static void setUpOnce() {
        BasicConfigurator.configure();
        /**
         * apache.httpclient日志较多，因此需要额外指定日志级别
         */
        Logger.getLogger("org.apache.http").setLevel(Level.WARN);
        com.syrodex.jxpay.config.BasicConfigurator.configure();
    }

    @Before
    public void setUp() {
        this.et = new DefaultFileUploader();
    }

    private FileUploader getEt() {
        return this.et;
    }

    @Test
    public void test1() {
        getEt();
    }

    /** The connection is closed when the call ends, here on an HTTP error. */
    @Test
    public void testConnectionClosed() throws Exception {
        Assert.assertTrue(BankFixture.closesConnection("upload-url", () -> getEt().execute(
                new FileUploadReqPkg("3005-EVE0001-20150928", new Date(), "0"), new byte[0], new FileUploadRspPkg())));
    }
}
