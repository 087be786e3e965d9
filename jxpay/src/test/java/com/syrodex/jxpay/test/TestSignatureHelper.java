/*
 * Tests SignatureHelper with the configured keys. One test signs text and verifies the signature
 * as Base64. The other encrypts text longer than one RSA block and decrypts it block by block with
 * the configured private key. setUpOnce loads that configuration before the tests.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.SignatureHelper;
import com.syrodex.jxpay.config.Configuration;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.BasicConfigurator;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xx.armory.commons.Converter;

public class TestSignatureHelper {

    @BeforeClass
    public static void setUpOnce() {
        BasicConfigurator.configure();
        com.syrodex.jxpay.config.BasicConfigurator.configure();
    }

    @Test
    public void testSignAndVerify() throws Exception {
        String content1 = "This is a <i>long long</i> + <s>汉字</s>";
        // The text mixes markup and Chinese, so the signing covers non-ASCII characters.
        String s1 = SignatureHelper.signBase64(content1);
        Assert.assertNotNull(s1);

        Assert.assertTrue(SignatureHelper.verifyBase64(content1, s1));
    }

    /** A text longer than one RSA block, Chinese in it, goes out as blocks the private key opens. */
    @Test
    public void testEncryptLongText() throws Exception {
        String text = StringUtils.repeat("cerName=赵一&cardMobile=13800000000&", 10);
        byte[] data = Converter.toBytes(SignatureHelper.encryptJxHex(text));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SignatureHelper.loadBase64PrivateKey(Configuration.getString("certs.private")));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each 256-byte step is one ciphertext block of a 2048-bit key, so the loop expects the
        // data length to be a multiple of 256.
        for (int p = 0; p < data.length; p += 256) {
            out.write(cipher.doFinal(data, p, 256));
        }
        // The text is decoded as UTF-8, so it must have been encoded as UTF-8 before encryption.
        Assert.assertEquals(text, new String(out.toByteArray(), StandardCharsets.UTF_8));
    }
}
