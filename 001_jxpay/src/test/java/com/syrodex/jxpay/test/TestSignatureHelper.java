package com.syrodex.jxpay.test;

import com.syrodex.jxpay.SignatureHelper;

import org.apache.log4j.BasicConfigurator;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestSignatureHelper {

    @BeforeClass
    public static void setUpOnce() {
        BasicConfigurator.configure();
        // Logging and the package configuration are loaded once before the signing test.
        com.syrodex.jxpay.config.BasicConfigurator.configure();
    }

    @Test
    public void testSignAndVerify() throws Exception {
        // Markup and non-ASCII characters check that the sign-then-verify round trip survives
        // multi-byte text.
        String content1 = "This is a <i>long long</i> + <s>汉字</s>";
        String s1 = SignatureHelper.signBase64(content1);
        Assert.assertNotNull(s1);

        Assert.assertTrue(SignatureHelper.verifyBase64(content1, s1));
    }

}
