/*
 * Holds a key and a URL string that are fixed at construction; the class offers getters but no
 * setters.
 */
package com.pribetor.ouhe.utils;

/**
 * 图片信息
 */

public class ImageInfo {
    private String key;
    private String urlString;

    public ImageInfo(String key, String urlString) {
        this.key = key;
        this.urlString = urlString;
    }

    public String getKey() {
        return key;
    }

    public String getUrlString() {
        return urlString;
    }
}
