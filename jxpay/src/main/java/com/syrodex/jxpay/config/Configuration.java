package com.syrodex.jxpay.config;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Configuration for jxpay package.
 * </p>
 */
public final class Configuration {
    /**
     * Holds only static members. Every key constant is lowercase because both configurators
     * lowercase keys before storing them.
     */
    private Configuration() {
        assert false;
    }

    // JXPAY basic info

    /**
     * Bank code, short
     */
    public static final String SHORT_BANKCODE_KEY = "short-bank-code";

    /**
     * Bank code
     */
    public static final String BANKCODE_KEY = "bank-code";

    /**
     * Bank id configured in system
     */
    public static final String COINSTCODE_KEY = "coinst-code";

    /**
     * Bank channel
     */
    public static final String COINSTCHANNEL_KEY = "coinst-channel";

    /**
     * Bank source
     */
    public static final String SOURCE_KEY = "source";

    /**
     * Product id
     */
    public static final String PRODUCT_KEY = "product";

    /**
     * Bank FU source
     */
    public static final String FUISSUER_KEY = "fuissuer";

    /**
     * Account type
     */
    public static final String ACC_TYPE_KEY = "acc-type";

    // JXPAY URL

    /**
     * Online URL
     */
    public static final String ONLINE_URL_KEY = "online-url";

    /**
     * Upload URL
     */
    public static final String UPLOAD_URL_KEY = "upload-url";

    /**
     * Download URL
     */
    public static final String DOWNLOAD_URL_KEY = "download-url";

    // JXPAY only

    /**
     * Set PIN password entry url (JXPAY only)
     */
    public static final String SET_PINPWD_URL_KEY = "set-pinpwd-url";

    /**
     * ChinaPay auth entry url (JXPAY only)
     */
    public static final String CHINAPAY_AUTH_URL_KEY = "chinapay-auth-url";

    /**
     * Withdraw entry url (JXPAY only)
     */
    public static final String WITHDRAW_URL_KEY = "withdraw-url";

    /**
     * Tender entry url (JXPAY only)
     */
    public static final String TENDER_URL_KEY = "tender-url";

    /**
     * Credit in entry url (JXPAY only)
     */
    public static final String CREDIT_IN_URL_KEY = "credit-in-url";

    // Form callback URLs

    /**
     * bank login/new card web page
     */
    public static final String RETURN_URL1_KEY = "return-url1";

    /**
     * auth return URL
     */
    public static final String RETURN_URL2_KEY = "return-url2";

    /**
     * success return URL
     */
    public static final String RETURN_URL3_KEY = "return-url3";

    /*
     * Certs
     */

    /**
     * Private key generated from certificate.
     */
    public static final String CERTS_PRIVATE_KEY = "certs.private";

    /**
     * ChinaPAY public key.
     */
    public static final String CERTS_PUBLIC_KEY = "certs.public";

    /**
     * Sequence number initial value.
     */
    public static final String SEQ_NO_INIT_KEY = "seq-no-init";

    /**
     * Sequence number increase value.
     */
    public static final String SEQ_NO_ADD_KEY = "seq-no-add";

    /**
     * App auth sign url
     */
    public static final String APP_AUTH_SIGN_URL_KEY = "app-auth-sign-url";

    /**
     * App auth environment
     */
    public static final String APP_AUTH_ENV = "app-auth-env";

    //@formatter:on


    static final Map<String, String> PROPERTIES = new HashMap<>();

    /**
     * Replaces the whole map rather than merging. Keys and values are trimmed, and a null key or
     * value throws NullPointerException partway through, after the clear.
     */
    static void setProperties(Map<String, String> properties) {
        // Clearing and refilling under one lock keeps two concurrent setProperties calls from
        // mixing their entries.
        synchronized (PROPERTIES) {
            PROPERTIES.clear();

            for (Map.Entry<String, String> entry : properties.entrySet()) {
                PROPERTIES.put(entry.getKey().trim(), entry.getValue().trim());
            }
        }
    }

    /**
     * Get string property in the constants defined in this class.
     *
     * @param key property key
     */
    public static String getString(String key) {
        // Lookup is exact and case-sensitive, and a missing key yields "", never null.
        String s = PROPERTIES.get(key);
        return (s == null ? "" : s.trim());
    }

    /**
     * Get integer property in the constants defined in this class.
     *
     * @param key property key
     */
    public static Integer getInteger(String key) {
        String s = PROPERTIES.get(key);
        // A missing key yields 0. A value that is not a decimal integer throws
        // NumberFormatException; surrounding spaces were already trimmed by setProperties.
        return (s == null ? 0 : Integer.parseInt(s));
    }

    /**
     * Get bytes property in the constants defined in this class.
     *
     * @param key property key
     */
    public static byte[] getBytes(String key) {
        String s = PROPERTIES.get(key);
        // A missing key yields an empty array. The value is decoded as standard Base64, and
        // invalid input throws IllegalArgumentException.
        return (s == null ? new byte[0] : Base64.getDecoder().decode(s));
    }
}
