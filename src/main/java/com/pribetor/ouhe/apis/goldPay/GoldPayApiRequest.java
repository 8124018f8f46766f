/*
 * Carries the chosen gold config id and a key string, added to the base request from
 * ApiRequestService.
 */
package com.pribetor.ouhe.apis.goldPay;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class GoldPayApiRequest extends ApiRequest {
    /**
     * This is a primitive long, so unlike the String key it can never be null. The setters let a
     * caller change either field before handing the object to GoldPayApi.
     */
    private long goldConfigId;
    private String key;

    public GoldPayApiRequest(long goldConfigId, String key) {
        super(ApiRequestService.getApiRequest());
        this.goldConfigId = goldConfigId;
        this.key = key;
    }

    public long getGoldConfigId() {
        return goldConfigId;
    }

    public void setGoldConfigId(long goldConfigId) {
        this.goldConfigId = goldConfigId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
