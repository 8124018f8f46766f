/*
 * Hashes the input with a fixed suffix appended, treating null as empty, and returns the MD5
 * digest as 32 lowercase hex chars, or "" when MD5 is unavailable.
 */
package com.pribetor.ouhe.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String source) {

        if (source != null) {
            source += "ab12";
        } else {
            source = "";
            source += "ab12";
        }
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(source.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        String md5code = "";
        for (byte secretByte : secretBytes) {
            // The & 0xFF turns each signed byte into 0..255, and one-digit values get a leading 0
            // so every byte gives two chars: 0x0A becomes "0a".
            String hex = Integer.toHexString(secretByte & 0xFF);
            if (hex.length() == 1) {
                md5code += "0" + hex;
            } else {
                md5code += hex;
            }
        }
        return md5code;
    }
}
