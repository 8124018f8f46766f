/*
 * Holds the common request fields. Callers set channel, imei, os, v and token; os_v, brand and
 * model are filled from android.os.Build at construction.
 */
package com.pribetor.ouhe.api;

import android.os.Build;

public class ApiRequest {

    private String channel;
    private String imei;
    private String os;
    private String v;
    private String token;
    private String os_v;
    private String brand;
    private String model;

    public ApiRequest() {
        this.os_v = Build.VERSION.RELEASE;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;

    }

    /**
     * Copies the caller-set fields from request but re-reads the device fields from Build instead
     * of copying them.
     */
    public ApiRequest(ApiRequest request) {
        this.channel = request.channel;
        this.imei = request.imei;
        this.os = request.os;
        this.v = request.v;
        this.token = request.token;
        this.os_v = Build.VERSION.RELEASE;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;


    }

    public String getChannel() {
        return channel;
    }

    public String getImei() {
        return imei;
    }

    public String getOs() {
        return os;
    }

    public String getV() {
        return v;
    }

    public String getToken() {
        return token;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns Build.BRAND directly, not the brand field; getModel and getOs_v do the same, so the
     * three device getters read android.os.Build on each call.
     */
    public String getBrand() {
        return Build.BRAND;

    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOs_v() {
        return Build.VERSION.RELEASE;
    }


}
