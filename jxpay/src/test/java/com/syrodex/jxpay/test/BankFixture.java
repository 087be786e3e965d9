package com.syrodex.jxpay.test;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.syrodex.bank.BankServer;
import com.syrodex.jxpay.JXPayException;
import com.syrodex.jxpay.config.BasicConfigurator;
import com.syrodex.jxpay.config.PropertiesConfigurator;

import org.junit.Assert;

/**
 * Starts the bank stand-in once for all the tests of a run, on the port of the shipped
 * jxpay.properties, with /bank-data.json as its data file and /bank-store as its store.
 */
public final class BankFixture {
    private static BankServer bank;

    private BankFixture() {
    }

    /**
     * @return the running stand-in
     */
    public static synchronized BankServer start() throws IOException {
        if (bank == null) {
            final Properties settings = new Properties();
            settings.setProperty(BankServer.DATA_KEY, resourcePath("/bank-data.json"));
            settings.setProperty(BankServer.STORE_KEY, resourcePath("/bank-store"));
            bank = new BankServer(settings);
            bank.start();
            Runtime.getRuntime().addShutdownHook(new Thread(bank::stop));
        }
        return bank;
    }

    private static String resourcePath(String name) {
        return BankFixture.class.getResource(name).getPath();
    }

    /**
     * Configures the bundled settings with urlKey set to url; BasicConfigurator.configure() puts
     * them back.
     */
    public static void configureUrl(String urlKey, String url) throws IOException {
        try (InputStream in = BasicConfigurator.class.getResourceAsStream("jxpay.properties")) {
            final Properties props = new Properties();
            props.load(in);
            props.setProperty(urlKey, url);
            PropertiesConfigurator.configure(props);
        }
    }

    /**
     * Points the setting urlKey at a server of the test that answers HTTP 500 and keeps the
     * connection open, runs call, which must throw JXPayException, and tells whether the client
     * closed the connection within three seconds.
     */
    public static boolean closesConnection(String urlKey, Runnable call) throws Exception {
        final ExecutorService es = Executors.newSingleThreadExecutor();
        try (ServerSocket server = new ServerSocket(0)) {
            configureUrl(urlKey, "http://localhost:" + server.getLocalPort() + "/");
            final Future<Boolean> closed = es.submit(() -> {
                try (Socket s = server.accept()) {
                    s.getOutputStream().write(
                            "HTTP/1.1 500 Error\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    s.setSoTimeout(3000);
                    while (s.getInputStream().read() != -1) {
                        // the request
                    }
                    return true;
                } catch (SocketTimeoutException ex) {
                    return false;
                }
            });
            Assert.assertThrows(JXPayException.class, call::run);
            return closed.get();
        } finally {
            es.shutdown();
            BasicConfigurator.configure();
        }
    }
}
