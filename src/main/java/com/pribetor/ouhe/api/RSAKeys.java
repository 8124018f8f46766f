/*
 * Holds two public, non-final static strings named as a private and a public RSA key, so any code
 * can read or replace them.
 */
package com.pribetor.ouhe.api;

public class RSAKeys {

    /**
     * 私钥
     */
    public static String priv = "YOUR_RSA_PRIVATE_KEY";

    /**
     * 公钥
     */
    public static String pub =
            "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMemEnUPf34jycasXVJurjGDdzRj9SI7\n" +
            "w07K8Feq5HSHFLT69QgCTwJbNR0vzjQJoWm7v4pgMvuGDVlk8WPetSECAwEAAQ==";
}
