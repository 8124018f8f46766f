/*
 * Performs the same hybrid AES-plus-RSA scheme as ApiEncrypt, with one difference. The RSA cipher
 * is requested by the bare name RSA, so its mode and padding are the security provider's default
 * instead of the explicit RSA/ECB/PKCS1Padding. encrypt produces a JSON Message holding the
 * RSA-wrapped Base64 AES key and the Base64 AES/CBC ciphertext, and decrypt reverses it. main
 * decrypts one fixed JSON message and prints the plaintext.
 */
package com.pribetor.ouhe.api;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.nd4j.shade.jackson.databind.ObjectMapper;

/**
 * AES 加密工具类
 *
 */
public class Demo {


    private static final String RSA = "RSA";
    private static final String UTF8 = "UTF-8";
    private static final String AES = "AES";
    private static final String AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5Padding";
    /**
     * 16 characters, so its UTF-8 bytes form the 16-byte CBC IV; the string must match the peer's
     * exactly.
     */
    private static final String initVector = "RandomInitVector";
    private static ObjectMapper objectMapper = new ObjectMapper();

    private static String aesDecrypt(SecretKey key, String body) throws Exception {
        IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5PADDING);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] original = cipher.doFinal(new Base64().decode(body));

        return new String(original, "UTF-8");
    }

    private static String aesEncrypt(SecretKey key, String body) throws Exception {
        IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);

        byte[] encrypted = cipher.doFinal(body.getBytes("UTF-8"));

        return new Base64().encodeAsString(encrypted);
    }

    private static String rsaEncrypt(String body) throws Exception {
        // Bare transform name: padding comes from the provider default, so output interoperates
        // with ApiEncrypt only where that default is PKCS1 padding.
        Cipher cipher = Cipher.getInstance(RSA);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        byte[] keyBytes = new Base64().decode(RSAKeys.pub);
        cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes)));
        byte[] encrypted = cipher.doFinal(body.getBytes(UTF8));
        return new Base64().encodeAsString(encrypted);
    }

    private static String rsaDecrypt(String body) throws Exception {
        // Must resolve to the same transform the encrypting side used, or doFinal fails to unwrap
        // the key.
        Cipher cipher = Cipher.getInstance(RSA);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        byte[] keyBytes = new Base64().decode(RSAKeys.priv);
        cipher.init(Cipher.DECRYPT_MODE, keyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes)));
        byte[] decrypted = cipher.doFinal(new Base64().decode(body));
        return new String(decrypted, UTF8);
    }

    public static String encrypt(String body) throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance(AES);
        // 16-byte key, whose 24-character Base64 form is what rsaEncrypt actually encrypts.
        keyGen.init(128);
        SecretKey key = keyGen.generateKey();
        String encryptedMessage = aesEncrypt(key, body);
        String encryptedKey = rsaEncrypt(new Base64().encodeAsString(key.getEncoded()));
        Message message = Message.of(encryptedKey, encryptedMessage);

        return objectMapper.writeValueAsString(message);
    }


    public static String decrypt(String str) throws Exception {
        Message message = objectMapper.readValue(str, Message.class);
        String encryptedBody = message.getBody();
        String encryptedKeyStr = message.getKey();
        String decodedKeyStr = rsaDecrypt(encryptedKeyStr);
        // Undoes the Base64 step encrypt applies to the raw key before RSA; the resulting byte
        // count fixes the AES key size.
        byte[] decodedKeyStrEncode = new Base64().decode(decodedKeyStr);
        SecretKey originalKey = new SecretKeySpec(decodedKeyStrEncode, 0, decodedKeyStrEncode.length, AES);
        return aesDecrypt(originalKey, encryptedBody);
    }


    public static void main(String[] args) {
        try {
            // Needs RSAKeys.priv to pair with the public key that produced this message; any
            // mismatch surfaces as an exception printed below.
            String s = decrypt("{\"body\":\"3VHdFh8qhaEEXa/aHMk/71wHPHQk2nHjJRdNT31kg+eUArUE9vcf0+MYx0Vthk6oO2gU67RhMFn/WM2f8NrQ4mbe2KyIxMAylglL5aZ9Bc0=\",\"key\":\"LdXVZATgRFycWTbKwECZTkjutSuexmWjctOw/fPYzKT1oNThNCdCG1Ns+Y1pequrL4/b06CbhvxSkQJoHih6Gg==\"}");
            System.out.println(s);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
