/*
 * Wraps API payloads in a hybrid envelope. encrypt makes a fresh 128-bit AES key per call and
 * encrypts the text with AES-CBC under it. It then RSA-encrypts that key, in Base64, with the
 * public key in RSAKeys and serializes both as a JSON Message. decrypt parses the Message,
 * RSA-decrypts the key with the private key in RSAKeys, Base64-decodes it into an AES key and
 * decrypts the body. All ciphertext travels as Base64 text.
 */
package com.pribetor.ouhe.apis;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.nd4j.shade.jackson.databind.ObjectMapper;

public class ApiEncrypt {
    private static final String RSA = "RSA";
    private static final String AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5Padding";
    /**
     * The IV is this 16-character string's UTF-8 bytes, which is the 16 bytes AES-CBC needs. Both
     * AES helpers use it, so a body decrypts only with the same value.
     */
    private static final String initVector = "RandomInitVector";
    private static final String UTF8 = "UTF-8";
    private static final String AES = "AES";
    /**
     * Jackson mapper (the shaded copy) used only to write and read the Message envelope.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Takes Base64 ciphertext and returns UTF-8 plaintext; a wrong key or damaged input normally
     * fails the PKCS5 padding check and throws.
     */
    private static String aesDecrypt(SecretKey secretKey, String text) throws Exception {
        IvParameterSpec iv = new IvParameterSpec(initVector.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5PADDING);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        byte[] original = cipher.doFinal(new Base64().decode(text));
        return new String(original, UTF8);
    }

    private static String aesEncrypt(SecretKey secretKey, String text) throws Exception {
        IvParameterSpec iv = new IvParameterSpec(initVector.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] encrypted = cipher.doFinal(text.getBytes(UTF8));
        return new Base64().encodeAsString(encrypted);
    }

    /**
     * RSA with PKCS#1 v1.5 padding accepts only short input, at most the key size in bytes minus
     * 11. Here it carries just the Base64 of a 16-byte AES key, which is 24 characters, so it
     * fits.
     */
    private static String rsaEncrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        byte[] keyBytes = new Base64().decode(RSAKeys.pub);
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(text.getBytes(UTF8));
        return new Base64().encodeAsString(encrypted);
    }

    /**
     * Builds the private key from the PKCS#8 bytes in RSAKeys.priv and reverses rsaEncrypt's
     * format: Base64 in, UTF-8 text out.
     */
    private static String rsaDecrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        byte[] keyBytes = new Base64().decode(RSAKeys.priv);
        PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] original = cipher.doFinal(new Base64().decode(text));
        String res = new String(original, UTF8);
        return res;
    }

    // The body is AES-encrypted with a fresh key; that key is sent RSA-encrypted alongside it
    public static String encrypt(String data) throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
        keyGenerator.init(128);
        // A new key on every call, so encrypting the same data twice gives different key and body
        // fields.
        SecretKey aesKey = keyGenerator.generateKey();
        String bodyEncrypted = aesEncrypt(aesKey, data);
        String keyEncrypted = rsaEncrypt(new Base64().encodeAsString(aesKey.getEncoded()));
        // The envelope pairs the RSA-encrypted key with the AES body; decrypt reads them back
        // through getKey and getBody.
        Message message = Message.of(keyEncrypted, bodyEncrypted);
        return objectMapper.writeValueAsString(message);
    }

    /**
     * Expects the JSON that encrypt produces. Malformed JSON, a key that fails RSA decryption or a
     * damaged body all reach the caller as exceptions.
     */
    public static String decrypt(String data) throws Exception {
        Message message = objectMapper.readValue(data, Message.class);
        String dataStr = message.getBody();
        String aesKeyStr = rsaDecrypt(message.getKey());
        byte[] raw = new Base64().decode(aesKeyStr);
        // The decoded bytes are used whole as the AES key, so their length (16 for what encrypt
        // sends) sets the key size.
        SecretKeySpec skeySpec = new SecretKeySpec(raw, 0, raw.length, AES);
        String res = aesDecrypt(skeySpec, dataStr);
        return res;
    }

    public static void main(String[] args) {
        new Base64().decode("dqke4w7AqYRbVFuZcUnBcMlaShBBPAQ26iUliRu7cwPVqu4yzt1FCBQg7BsG5pVtuDUIHKVD6mH7RlgSjfzdhQFS5M+W3k2uOl1niklvVUcaLPIY4622dudGwuBpAPZducU8BLspTMcVj7K+fqxu45qPZ5u2QUvF9+wwd25mtP5WKfHwEOzAKge7Wit/pThU2osIG1ukV/G16020OQrlD6xX1C92RrM29yN8N6TCDM/uqtyVYU1IvsJ3uLOUR8KESSTvbyu1Hr+3MnHMkOfRcGpyvahFDfd9XD7Pv/rvzLu2Egrvgd2MUAdBg6iy2IJ2dlpRyso1dY97foQS6hZ75w==");
    }
}
