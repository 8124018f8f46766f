/*
 * Carries a gold config id and a key string for a gold payment request, with a getter and setter
 * for each.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class GoldPayApiRequest extends ApiRequest {
    /**
     * A primitive long, so it defaults to 0 and can never be null, unlike the key string.
     */
    private long goldConfigId;
    private String key;

    public GoldPayApiRequest (long goldConfigId, String key) {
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
