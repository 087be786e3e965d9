package com.syrodex.jxpay.test;

import java.io.IOException;
import java.util.Properties;

import com.syrodex.bank.BankServer;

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
}
