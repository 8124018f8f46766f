/*
 * Produces MD5 digests as lowercase hex strings, either of a string's bytes or of a file's
 * contents streamed in chunks. Both overloads feed a MessageDigest and pass the 16-byte result to
 * convertToHexString, giving 32 characters. They return null when MD5 is unavailable, and the file
 * version also returns null on any read failure.
 */
package com.pribetor.ouhe.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    //十六进制下字符
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    //根据byte数组产生16进制的字符串
    private static String convertToHexString(byte[] bytes) {
        // Two hex characters per byte, so the builder never needs to grow.
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);//2*长度
        for (byte b : bytes) {
            // The byte is sign-extended to an int, and the mask keeps only bits 4 to 7, so
            // negative bytes still index 0 to 15. For example, byte 0xA3 gives 'a' followed by
            // '3'.
            stringBuilder.append(HEX_DIGITS[(b & 0xf0) >>> 4]);//右移4位以获取前位
            stringBuilder.append(HEX_DIGITS[b & 0x0f]);//获取后四位
        }
        return stringBuilder.toString();
    }

    //根据字符串产生md5编码
    public static String getMD5String(String input) {
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes uses the platform default charset. A null input throws NullPointerException.
        digester.update(input.getBytes());
        return convertToHexString(digester.digest());//转换md5字节数组为16进制
    }

    //文件的一般是用来校验 文件完整性的（重要）
    public static String getMD5String(File file) {
        InputStream inputStream = null;
        MessageDigest digester;
        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int length;
        try {
            inputStream = new FileInputStream(file);
            // read returns -1 at end of file, ending the loop. Only the first length bytes are fed
            // to the digest, because the last read can fill the buffer only partly.
            while ((length = inputStream.read(bytes)) > 0) {
                digester.update(bytes, 0, length);//从0开始，读取多少个字节到digester中
            }
            return convertToHexString(digester.digest());
        } catch (Exception e) {
            // Any failure, including a missing or null file, returns null; the finally block still
            // closes a stream that was opened.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
