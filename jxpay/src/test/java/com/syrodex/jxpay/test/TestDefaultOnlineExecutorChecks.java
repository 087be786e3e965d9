/*
 * Drives DefaultOnlineExecutor against the bank server with requests that differ mainly in their
 * card number, which is what makes the server's data give each kind of bad reply. For each one,
 * the helper fail checks the exact exception class and returns the message. testBadSign starts a
 * second server that signs with a fresh RSA key. It points online-url at that server only for its
 * own duration and restores the bundled settings in finally.
 */
package com.syrodex.jxpay.test;

import com.syrodex.bank.BankServer;
import com.syrodex.jxpay.JXPayException;
import com.syrodex.jxpay.JXPayRspException;
import com.syrodex.jxpay.OnlineReqPkg;
import com.syrodex.jxpay.OnlineRspPkg;
import com.syrodex.jxpay.PinFlag;
import com.syrodex.jxpay.PkgHelper;
import com.syrodex.jxpay.ReqPkg5004;
import com.syrodex.jxpay.ReqPkg5863;
import com.syrodex.jxpay.RspPkg5004;
import com.syrodex.jxpay.RspPkg5863;
import com.syrodex.jxpay.config.BasicConfigurator;
import com.syrodex.jxpay.impl.DefaultOnlineExecutor;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The checks {@link DefaultOnlineExecutor#execute} makes on a reply: SIGN, RETCODE, then the echo of
 * the request's header.
 */
public class TestDefaultOnlineExecutorChecks {
    @BeforeClass
    public static void setUpOnce() throws Exception {
        BasicConfigurator.configure();
        BankFixture.start();
    }

    /**
     * @return the message of the exception that executing {@code req} throws
     */
    private static String fail(OnlineReqPkg req, OnlineRspPkg<?> rsp, Class<? extends JXPayException> type) {
        try {
            // The caller's rsp is filled by execute; here only whether it throws matters.
            new DefaultOnlineExecutor().execute(req, rsp);
        } catch (JXPayException ex) {
            // Compares the exact class, not assignability, so JXPayRspException matches only where
            // it is named.
            Assert.assertEquals(type, ex.getClass());
            return ex.getMessage();
        }
        // Reached only when execute returns normally, which every caller treats as a failure.
        throw new AssertionError("No exception");
    }

    /**
     * A second stand-in signs its replies with another private key; the online-url points at it
     * for this test only.
     */
    @Test
    public void testBadSign() throws Exception {
        // A new 2048-bit RSA pair: replies signed with its private key cannot verify against the
        // configured public key.
        final KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        final Properties settings = new Properties();
        // Port 0 lets the system pick a free port, read back below with getPort.
        settings.setProperty(BankServer.PORT_KEY, "0");
        // Same data file and store as the main server, so the signing key is the only difference.
        settings.setProperty(BankServer.DATA_KEY, BankFixture.start().getData().toString());
        settings.setProperty(BankServer.STORE_KEY, BankFixture.start().getStore().toString());
        settings.setProperty(BankServer.PRIVATE_KEY_KEY,
                Base64.getEncoder().encodeToString(gen.generateKeyPair().getPrivate().getEncoded()));
        final BankServer other = new BankServer(settings);
        other.start();
        try {
            BankFixture.configureUrl("online-url", "http://localhost:" + other.getPort() + "/online");
            final Date now = new Date();
            // The same card number as in testConnectionClosed, whose reply passes on the main
            // server, so the failure here comes from the key alone.
            Assert.assertEquals("Verification SIGN failed", fail(new ReqPkg5004(PkgHelper.newSeqNo(now), now,
                    "6212465000000005004", ""), new RspPkg5004(), JXPayException.class));
        } finally {
            other.stop();
            BasicConfigurator.configure();
        }
    }

    @Test
    public void testRetCode() {
        final Date now = new Date();
        // The message joins RETCODE and its text with a space, and the type is JXPayRspException
        // rather than plain JXPayException.
        Assert.assertEquals("CA101133 系统忙", fail(new ReqPkg5863(PkgHelper.newSeqNo(now), now, "6212465000000025863",
                PinFlag.NO_PWD, "", "", ""), new RspPkg5863(), JXPayRspException.class));
    }

    /**
     * The stand-in's data record answers another SEQNO.
     */
    @Test
    public void testSeqNo() {
        final Date now = new Date();
        // Same request type as testBadSign but another card number, whose reply is signed
        // correctly yet echoes a different SEQNO.
        Assert.assertEquals("Mismatched SEQNO", fail(new ReqPkg5004(PkgHelper.newSeqNo(now), now,
                "6212465000000015004", ""), new RspPkg5004(), JXPayException.class));
    }

    /** The connection is closed when the call ends, here on an HTTP error. */
    @Test
    public void testConnectionClosed() throws Exception {
        final Date now = new Date();
        // The execute call is wrapped in a Runnable; closesConnection requires it to throw
        // JXPayException on the HTTP 500.
        Assert.assertTrue(BankFixture.closesConnection("online-url", () -> new DefaultOnlineExecutor().execute(
                new ReqPkg5004(PkgHelper.newSeqNo(now), now, "6212465000000005004", ""), new RspPkg5004())));
    }
}
