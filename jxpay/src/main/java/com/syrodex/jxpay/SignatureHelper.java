package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Objects;

import javax.crypto.Cipher;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.LogFactory;
import org.xx.armory.commons.Converter;

/**
 * Helper Class For Sign, Encrypt, Verify using RSA Public/Private Keys.
 */
public abstract class SignatureHelper {
  private static final Charset DEFAULT_CHARSET       = Charset.forName("utf-8");
  private static final String  ENCRYPT_ALGORITHM     = "RSA/ECB/PKCS1Padding";                //加密算法
  private static final String  SIGN_ALGORITHM        = "SHA1withRSA";                         //签名算法

  private static final int     MAX_DIGEST_BLOCK_SIZE = 512;
  private static final int     MAX_ENCRYPT_BLOCK_SIZE= 128;

  private static final class   Keys {
    private PrivateKey privateKey;
    private PublicKey publicKey;
    public final PrivateKey getPrivateKey() {
      return privateKey;
    }
    public final PublicKey getPublicKey() {
      return publicKey;
    }
    public Keys(PrivateKey privateKey, PublicKey publicKey) {
      this.privateKey = privateKey;
      this.publicKey = publicKey;
    }
  }
  private static class KeysHolder {
    static Keys INSTANCE = loadKeyCerts();
  }

  private static Keys loadKeyCerts() {
    try {
      // load private and public keys
      PrivateKey priKey = SignatureHelper.loadBase64PrivateKey(Configuration.getString("certs.private"));
      PublicKey pubKey = SignatureHelper.loadBase64PublicKey(Configuration.getString("certs.public"));
      return new Keys(priKey, pubKey);
    } catch (JXPayException ex) {
      LogFactory.getLog(SignatureHelper.class).error("Cannot load keys", ex);
      return new Keys(null, null);
    }
  }

  private SignatureHelper() {
  }

  /**
   * Dump the keys in pkcs12 format file as a base64 form private and public keys.
   * @param fs the pkcs12 format file stream
   * @param pwd the keystore password
   */
  public static void dumpPCKS12Keys(InputStream fs, String pwd) {
    char[] pwdcs = pwd.toCharArray();
    try {
      KeyStore ks = KeyStore.getInstance("PKCS12");
      ks.load(fs, pwdcs);
      String alias = getKeyAlias(ks);
      if(alias != null) {
        PrivateKey rKey = (PrivateKey) ks.getKey(alias, pwdcs);
        PublicKey uKey = ks.getCertificate(alias).getPublicKey();

        System.out.println("Algorithm of private key: " + rKey.getAlgorithm());
        System.out.println("Format of private key: " + rKey.getFormat());
        System.out.println("*** Content ***");
        System.out.println(Base64.getEncoder().encodeToString(rKey.getEncoded()));
        System.out.println("***************");
        System.out.println("Algorithm of public key: " + uKey.getAlgorithm());
        System.out.println("Format of public key: " + uKey.getFormat());
        System.out.println("*** Content ***");
        System.out.println(Base64.getEncoder().encodeToString(uKey.getEncoded()));
        System.out.println("***************");
      }
    } catch(GeneralSecurityException | IOException ex) {
      throw new JXPayException("Cannot dump keys", ex);
    }
  }

  /**
   * Dump the keys in x509 format certificate as a base64 format public key.
   * @param fs the x509 format certificate stream
   */
  public static void dumpX509Keys(InputStream fs) {
    try {
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      X509Certificate cert =  (X509Certificate) cf.generateCertificate(fs);
      PublicKey uKey = cert.getPublicKey();

      System.out.println("Algorithm of public key: " + uKey.getAlgorithm());
      System.out.println("Format of public key: " + uKey.getFormat());
      System.out.println("*** Content ***");
      System.out.println(Base64.getEncoder().encodeToString(uKey.getEncoded()));
      System.out.println("***************");
    } catch(GeneralSecurityException ex) {
      throw new JXPayException("Cannot dump keys", ex);
    }
  }

  private static String getKeyAlias(KeyStore ks) throws KeyStoreException {
    Objects.requireNonNull(ks);
    Enumeration<String> enu = ks.aliases();
    while(enu.hasMoreElements()) {
      String alias = enu.nextElement();
      if (ks.isKeyEntry(alias)) return alias;
    }
    return null;
  }

  /**
   * Load RSA Private Key from Base64 format private key string
   * @param rKeyString the base64 format private key string
   * @return the PrivateKey object
   */
  public static PrivateKey loadBase64PrivateKey(String rKeyString, String algorithm) {
    try {
      return !StringUtils.isBlank(rKeyString)
          ?
          KeyFactory.getInstance(algorithm)
              .generatePrivate(
                  new PKCS8EncodedKeySpec(Base64.getDecoder().decode(rKeyString)))
          : null;
    } catch(InvalidKeySpecException | NoSuchAlgorithmException | IllegalArgumentException ex) {
      throw new JXPayException("Cannot load base64 private key", ex);
    }
  }

  public static PrivateKey loadBase64PrivateKey(String rKeyString) {
    return loadBase64PrivateKey(rKeyString, "RSA");
  }

  /**
   * Load RSA public key from Base64 format public key string
   * @param uKeyString the base64 format public key string
   * @return the PublicKey object
   */
  public static PublicKey loadBase64PublicKey(String uKeyString, String algorithm) {
    try {
      return KeyFactory.getInstance(algorithm)
          .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(uKeyString)));
    } catch(InvalidKeySpecException | NoSuchAlgorithmException | IllegalArgumentException ex) {
      throw new JXPayException("Cannot load base64 public key", ex);
    }
  }

  public static PublicKey loadBase64PublicKey(String uKeyString) {
    return loadBase64PublicKey(uKeyString, "RSA");
  }

  /**
   * Make a SHA-1 Hash from a string body and encrypt with a RSA private key. The result is converted
   * to base64 format.
   * @param content the string body for make signature.
   * @return String signed from the private key in base64 format.
   */
  public static String signBase64(String content) {
    LogFactory.getLog(SignatureHelper.class).debug("sign with private key: \"" + content + "\"");
    if(StringUtils.isBlank(content)) return "";
    try{
      Signature sign = Signature.getInstance(SIGN_ALGORITHM);
      PrivateKey key = KeysHolder.INSTANCE.getPrivateKey();
      Objects.requireNonNull(key, "private key cannot be null");
      sign.initSign(key);
      int p = 0, pe, l = content.length(), lr = l - MAX_DIGEST_BLOCK_SIZE;
      while(p < lr) {
        pe = p + MAX_DIGEST_BLOCK_SIZE;
        sign.update(content.substring(p, pe).getBytes(DEFAULT_CHARSET));
        p = pe;
      }
      if(p < l) {
        sign.update(content.substring(p).getBytes(DEFAULT_CHARSET));
      }

      return  Base64.getEncoder().encodeToString(sign.sign());
    }catch (SignatureException | InvalidKeyException | NoSuchAlgorithmException ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Encrypt a string body with a RSA public key. The result is converted to heximal format.
   * @param content the string body to be encrypted
   * @return String encrypt with the public key
   */
  public static String encryptJxHex(String content) {
    // the plain text is not logged, it is secret
    LogFactory.getLog(SignatureHelper.class).debug("encrypt with public key");
    if(StringUtils.isBlank(content)) return "";
    try{
      Cipher cipher = Cipher.getInstance(ENCRYPT_ALGORITHM);
      PublicKey key = KeysHolder.INSTANCE.getPublicKey();
      Objects.requireNonNull(key, "public key cannot be null");
      cipher.init(Cipher.ENCRYPT_MODE, key);
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] data = content.getBytes(DEFAULT_CHARSET);
      int p = 0, pe, lr, l = data.length;
      byte[] tmp;
      lr = l - MAX_ENCRYPT_BLOCK_SIZE;
      while(p < lr) {
        pe = p + MAX_ENCRYPT_BLOCK_SIZE;
        tmp = cipher.doFinal(data, p, pe - p);
        if(tmp != null) {
          bos.write(tmp);
        }
        p = pe;
      }
      if(p < l) {
        bos.write(cipher.doFinal(data, p, l - p));
      } else {
        bos.write(cipher.doFinal());
      }
      return Converter.formatHexString(bos.toByteArray());
    }catch (GeneralSecurityException | IOException ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Verify the SHA-1 Hash signature from a string body using RSA public key. The signature is in base64 format.
   * @param content the string body which generated the signature
   * @param signature the signature in base64 format.
   * @return boolean the signature is generated from the content using the private key pairs.
   */
  public static boolean verifyBase64(String content, String signature) {
    LogFactory.getLog(SignatureHelper.class).debug("Verify: \"" + content + "\"\n with signature: \"" + signature + "\"");
    if(StringUtils.isBlank(content)) return true;
    try{
      Signature sign = Signature.getInstance(SIGN_ALGORITHM);
      PublicKey key = KeysHolder.INSTANCE.getPublicKey();
      Objects.requireNonNull(key, "public key cannot be null");
      sign.initVerify(key);
      int p = 0, pe, l = content.length(), lr = l - MAX_DIGEST_BLOCK_SIZE;
      while(p < lr) {
        pe = p + MAX_DIGEST_BLOCK_SIZE;
        sign.update(content.substring(p, pe).getBytes(DEFAULT_CHARSET));
        p = pe;
      }
      if(p < l) {
        sign.update(content.substring(p).getBytes(DEFAULT_CHARSET));
      }
      return sign.verify(Base64.getDecoder().decode(signature));
    }catch (SignatureException | InvalidKeyException | NoSuchAlgorithmException ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Verify the SHA-1 Hash signature from a string body using RSA public key. The signature is in heximal format.
   * @param content the string body which generated the signature
   * @param signature the signature in heximal format.
   * @return boolean the signature is generated from the content using the private key pairs.
   */
  public static boolean verifyHex(String content, String signature) {
    LogFactory.getLog(SignatureHelper.class).debug("Verify: \"" + content + "\"\n with signature: \"" + signature + "\"");
    if(StringUtils.isBlank(content)) return true;
    try{
      Signature sign = Signature.getInstance(SIGN_ALGORITHM);
      PublicKey key = KeysHolder.INSTANCE.getPublicKey();
      Objects.requireNonNull(key, "public key cannot be null");
      sign.initVerify(key);
      int p = 0, pe, l = content.length(), lr = l - MAX_DIGEST_BLOCK_SIZE;
      while(p < lr) {
        pe = p + MAX_DIGEST_BLOCK_SIZE;
        sign.update(content.substring(p, pe).getBytes(DEFAULT_CHARSET));
        p = pe;
      }
      if(p < l) {
        sign.update(content.substring(p).getBytes(DEFAULT_CHARSET));
      }
      return sign.verify(Converter.toBytes(signature));
    }catch (SignatureException | InvalidKeyException | NoSuchAlgorithmException ex) {
      throw new RuntimeException(ex);
    }
  }

  private static InputStream resourceStream(String resName) {
    return SignatureHelper.class.getResourceAsStream(resName);
  }

  /**
   * @param args no arguments needed.
   */
  public static void main(String[] args) throws Exception {
    try(InputStream fs = resourceStream("/banhuitong_pro.p12")) {
      dumpPCKS12Keys(fs, "<keystore-password>");
    }

    try(InputStream fs = resourceStream("/cs_jx.crt")) {
      dumpX509Keys(fs);
    }
  }

}
