/*
 * Holds RSA-2048 keys as Base64 text, turns them into key objects, and uses them for PKCS#1 v1.5
 * encryption and decryption and for SHA256withRSA signing and verification. encrypt uses the
 * bundled public key, decrypt and sign use the bundled private key, and verifySign uses a separate
 * server public key. Each method that calls the crypto APIs catches its own exceptions, prints the
 * stack trace and returns a fallback value (an empty list, an empty string, null or false) instead
 * of throwing, so callers must check results.
 */
package com.nn.niu.utils;

import android.util.Log;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     * Read by getPublicKey(String) as Base64 of X.509-encoded key bytes, and used by encrypt.
     */
    private static final String PUBLIC_KEY_NAME = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmAK5cCgPHHUJhhdOa4BW8rTDOLITzRQx/7+KpquEll+uiYtDELL0jTCtT7YyUccYVwHfWO+fqyWvJlRgH+dFo9cX5jCmEDbq/oZbzYOdw3wCedXEir50RKfQKKJFuRTIeD9GmDokhrxhbFzzQSrY6c6uXxXzZXB4kmnOWF9OpdMEzMaWeXneF36d6ukntPPoAzUffXAYcJzVHc7EA7IHl8SPI89maLNInc/H7czFalgOjWOBQxnC7p1en4xDIVWj3I1F0EH/R78Z0HBTjZ4M8ZrmQmcr9SXg4Q64SoZV/QARgjRniUepKqC7bCA6YY3yIz8uAnwkbuzCrBBw3V276QIDAQAB";
    /**
     * Read by getPrivateKey as Base64 of PKCS#8-encoded key bytes, and used by decrypt and sign.
     */
    private static final String PRIVATE_KEY_NAME = "YOUR_RSA_PRIVATE_KEY";
    /**
     * Used only when verifying signatures received from the server.
     */
    private static final String SERVICE_PUBLIC_KEY_NAME = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApXrOQ8d9wUvSDLqeS+QbrL6FMg5qKeB9PDnUkvXG71xUUSxTW4uIDggzm3v9OXTYRt3yZEvr2WNJuvLy6xtBn/sMbP9vVnp1Q6KcXCH8pWnHjziS/Wv2cwjYWMVEOj0vICtiwei7G9oulgzBRnO8k8kIeqxrDLwHC9w2/Zh6R39f49xqIo2iHIiVSGObNEqS9NkGbKVPR1WlVzB2VKGc4tsciWYagi98OZwMuvz29Ums0yiG06HlUSAhAWEb+qKeoT4e3/DtXRbu8fXEF4EzjR0X4O6sS3PdwKpKkIlih99IdbnJ0jL8ALqhgV6NXEe/az4+I5WHM7lzviLVWfxIIQIDAQAB";
    private static final String KEY_ALGORITHM = "RSA";
    /**
     * With a 2048-bit key this padding allows at most 245 plaintext bytes per doFinal (256 minus
     * 11 bytes of padding).
     */
    public static final String RSA_TYPE = "RSA/ECB/PKCS1Padding";
    public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    private static final int KEY_SIZE = 2048;

    /**
     * 生成密钥对
     *
     * @return 密钥
     */
    public static ArrayList<String> createRSAKeys() {
        // Holds the public key first and the private key second. If anything throws, the list is
        // returned empty, and it never holds only one key because both adds follow the encoding.
        ArrayList<String> rsaKeys = new ArrayList<>();
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            kpg.initialize(KEY_SIZE, new SecureRandom());
            KeyPair keyPair = kpg.generateKeyPair();
            PublicKey aPublic = keyPair.getPublic();
            PrivateKey aPrivate = keyPair.getPrivate();
            // getEncoded gives X.509 bytes for the public key and PKCS#8 bytes for the private
            // key, the same formats that getPublicKey and getPrivateKey parse.
            String publicKey = android.util.Base64.encodeToString(aPublic.getEncoded(), android.util.Base64.DEFAULT);
            String privateKey = android.util.Base64.encodeToString(aPrivate.getEncoded(), android.util.Base64.DEFAULT);
            rsaKeys.add(publicKey);
            rsaKeys.add(privateKey);
            Log.e(" >>> ", publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsaKeys;
    }

    /**
     * 加载公钥
     *
     * @return 公钥
     */
    public static PublicKey getPublicKey() {
        try {
            // A null result here means the bundled key could not be parsed.
            return getPublicKey(PUBLIC_KEY_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取公钥字符串
     *
     * @return 公钥字符串
     */
    public static String getPublicKeyString() {
        // Returns the raw Base64 text without parsing it.
        return PUBLIC_KEY_NAME;
    }

    /**
     * 获取服务器的公钥，用于验签
     *
     * @return 公钥
     */
    public static PublicKey getServicePublicKey() {
        try {
            return getPublicKey(SERVICE_PUBLIC_KEY_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载公钥
     *
     * @param publicKey 公钥字符串
     * @return 公钥
     */
    public static PublicKey getPublicKey(String publicKey) {
        try {
            // A failure to decode the Base64 or to build the key spec yields null.
            byte[] buffer = android.util.Base64.decode(publicKey, android.util.Base64.DEFAULT);
            KeyFactory keyFactory;
            keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 得到私钥
     *
     * @param privateKey 私钥字符串
     * @return 私钥
     */
    private static PrivateKey getPrivateKey(String privateKey) {
        try {
            // The same as getPublicKey, but the bytes must be PKCS#8.
            byte[] buffer = android.util.Base64.decode(privateKey, android.util.Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            return keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 公钥加密
     *
     * @param data 待加密字符串
     * @return 加密后的字符串
     */
    public static String encrypt(String data) {
        // Starting from an empty string means any exception returns "" rather than null.
        String encryptData = "";
        try {
            PublicKey publicKey = getPublicKey();
            Cipher cipher = Cipher.getInstance(RSA_TYPE);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Input over 245 UTF-8 bytes makes doFinal throw, so the result is "". The 256-byte
            // ciphertext encodes to 344 Base64 characters, plus DEFAULT-mode line breaks.
            byte[] result = cipher.doFinal(data.getBytes("UTF-8"));
            encryptData = android.util.Base64.encodeToString(result, android.util.Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptData;
    }

    /**
     * 私钥解密
     * @param data 待解密数据
     * @return 解密后的数据
     */
    public static String decrypt(String data) {
        String result;
        try {
            PrivateKey privateKey = getPrivateKey(PRIVATE_KEY_NAME);
            Cipher cipher = Cipher.getInstance(RSA_TYPE);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // The input is Base64-decoded before decryption. The new String uses the platform
            // default charset, which is UTF-8 on Android and so matches encrypt.
            byte[] decode = cipher.doFinal(android.util.Base64.decode(data, android.util.Base64.DEFAULT));
            result = new String(decode);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 私钥签名
     *
     * @param data 待签名数据
     * @return 签名后数据
     */
    public static String sign(String data) {
        // On failure this returns null, whereas encrypt and decrypt return "".
        String signatureString = null;
        try {
            PrivateKey key = getPrivateKey(PRIVATE_KEY_NAME);
            Signature privateSignature = Signature.getInstance(SIGNATURE_ALGORITHM);
            privateSignature.initSign(key);
            // getBytes uses the default charset, the same one verifySign uses, so both sides hash
            // identical bytes.
            privateSignature.update(data.getBytes());
            byte[] signature = privateSignature.sign();
            signatureString = android.util.Base64.encodeToString(signature, android.util.Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signatureString;
    }

    /**
     * 验签
     * @param data 待验签数据
     * @param sign 签名字符串
     * @return 验签是否通过
     */
    public static boolean verifySign(String data, String sign) {
        // False covers both a signature that does not match and any exception, so callers cannot
        // tell the two apart.
        boolean result = false;
        try {
            PublicKey publicKey = getServicePublicKey();
            Signature publicSignature = Signature.getInstance(SIGNATURE_ALGORITHM);
            publicSignature.initVerify(publicKey);
            publicSignature.update(data.getBytes());
            // Signatures made by sign verify here only if the bundled private key pairs with the
            // server public key.
            result = publicSignature.verify(android.util.Base64.decode(sign, android.util.Base64.DEFAULT));
            System.out.println(" >>> " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
