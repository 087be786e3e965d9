package com.syrodex.jxpay.test;

import com.syrodex.jxpay.FileUploader;
import com.syrodex.jxpay.impl.DefaultFileUploader;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Only constructs a DefaultFileUploader. test1 passes if configuration loading and construction do
 * not throw; nothing is uploaded.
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
}
