/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.http;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * The SSL context of the HTTP clients.
 */
public final class SSLContextUtils {
    private SSLContextUtils() {
    }

    /**
     * @return the JVM's default context, which trusts the JVM's trust store
     */
    public static SSLContext getContext() {
        try {
            return SSLContext.getDefault();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException("Cannot get SSL context", ex);
        }
    }
}
