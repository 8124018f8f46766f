// Stand-in for the relocated commons-codec Base64 (not served by the registry): hands on to java.util.Base64.
package org.apache.commons.ouhe.binaryaiball;

public class Base64 {
    public byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }

    public String encodeAsString(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
