/*
 * Plain stand-in for the bank's servers, which cannot be had here; it keeps no accounts and does
 * no banking. This class holds the stand-in's copy of the key pair the client signs with.
 */
package com.syrodex.bank;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import org.apache.commons.lang3.StringUtils;
import org.xx.armory.commons.Converter;

/**
 * Signs, verifies and decrypts the way the client's {@code SignatureHelper} expects: SHA1withRSA
 * signatures in base64 over UTF-8 text, and RSA/ECB/PKCS1Padding cipher text in hex.
 */
final class BankKeys {
    /** Name of the field that holds the sub-packages of an online reply. */
    static final String SUBPACKS = "SUBPACKS";

    private static final String SIGN_ALGORITHM = "SHA1withRSA";
    private static final String ENCRYPT_ALGORITHM = "RSA/ECB/PKCS1Padding";

    private final PrivateKey privateKey;
    private final PublicKey publicKey;

    /**
     * Loads the key pair.
     *
     * @param privateBase64
     *            base64 PKCS#8 private key
     * @param publicBase64
     *            base64 X.509 public key
     * @throws IllegalArgumentException
     *             a key cannot be read
     */
    BankKeys(String privateBase64, String publicBase64) {
        try {
            final KeyFactory factory = KeyFactory.getInstance("RSA");
            this.privateKey = factory.generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(StringUtils.trimToEmpty(privateBase64))));
            this.publicKey = factory.generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(StringUtils.trimToEmpty(publicBase64))));
        } catch (GeneralSecurityException | IllegalArgumentException ex) {
            throw new IllegalArgumentException("Cannot load the key pair", ex);
        }
    }

    /**
     * Joins the values of {@code fields} in sorted key order, as the client's
     * {@code PkgHelper.allValues} does over a {@code TreeMap}. The value of {@code SUBPACKS}, a
     * list of maps, adds the values of each map in sorted key order at that place.
     *
     * @param fields
     *            the fields, without {@code SIGN}
     * @return the text that is signed
     */
    static String allValues(Map<String, ?> fields) {
        final StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<>(fields).entrySet()) {
            if (SUBPACKS.equals(entry.getKey()) && entry.getValue() instanceof Iterable) {
                for (Object subpack : (Iterable<?>) entry.getValue()) {
                    for (Object value : new TreeMap<>((Map<?, ?>) subpack).values()) {
                        buf.append(value);
                    }
                }
            } else {
                buf.append(entry.getValue());
            }
        }
        return buf.toString();
    }

    /**
     * Signs {@code content} with the private key. Blank content gives "", as in the client.
     *
     * @param content
     *            the text to sign
     * @return the base64 signature
     */
    String sign(String content) {
        if (StringUtils.isBlank(content)) {
            return "";
        }
        try {
            final Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(this.privateKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException("Cannot sign", ex);
        }
    }

    /**
     * Checks a base64 signature with the public key. Blank content passes, as in the client.
     *
     * @param content
     *            the signed text
     * @param sign
     *            the base64 signature, may be {@code null}
     * @return whether the signature is good
     */
    boolean verify(String content, String sign) {
        if (StringUtils.isBlank(content)) {
            return true;
        }
        if (StringUtils.isBlank(sign)) {
            return false;
        }
        try {
            final Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initVerify(this.publicKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(sign.trim()));
        } catch (GeneralSecurityException | IllegalArgumentException ex) {
            return false;
        }
    }

    /**
     * Decrypts hex cipher text (either case) made with the public key, one key-sized block at a
     * time, and decodes the result as UTF-8.
     *
     * @param hex
     *            the cipher text in hex
     * @return the plain text
     * @throws GeneralSecurityException
     *             the text cannot be decrypted
     * @throws IllegalArgumentException
     *             {@code hex} is not hex
     */
    String decryptHex(String hex) throws GeneralSecurityException {
        final byte[] data = Converter.toBytes(StringUtils.trimToEmpty(hex));
        final Cipher cipher = Cipher.getInstance(ENCRYPT_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, this.privateKey);
        final int block = (((RSAKey) this.privateKey).getModulus().bitLength() + 7) / 8;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int p = 0; p < data.length; p += block) {
            final byte[] plain = cipher.doFinal(data, p, Math.min(block, data.length - p));
            out.write(plain, 0, plain.length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The MD5 of the UTF-8 bytes of {@code text} in lowercase hex, as the client's
     * {@code PkgHelper.md5Hex(String, Charset)} makes it: "" for "".
     *
     * @param text
     *            the text
     * @return the MD5 hex
     */
    static String md5Hex(String text) {
        if (text.isEmpty()) {
            return "";
        }
        try {
            return Converter.formatHexString(
                    MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException("Cannot make MD5", ex);
        }
    }
}
