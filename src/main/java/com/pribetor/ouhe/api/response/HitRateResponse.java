/*
 * data is a list of fastjson JSONObject, so each entry is read by key where it is used rather than
 * through typed getters.
 */
package com.pribetor.ouhe.api.response;

import com.alibaba.fastjson.JSONObject;
import com.pribetor.ouhe.api.ApiResponse;

import java.util.List;

public class HitRateResponse extends ApiResponse {

    private List<JSONObject> data;

    public HitRateResponse(String code, String message, List<JSONObject> data) {
        super(code, message);
        this.data = data;
    }

    public List<JSONObject> getData() {
        return data;
    }
}
