package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * What a banner passes to the screen it opens.
 */
public class BannerPassProps implements Serializable {
    /** page the banner opens in WebActivity */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
