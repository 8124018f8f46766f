/*
 * Response envelope whose payload is an untyped fastjson JSONObject, read by key, and is null
 * until setData is called.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.alibaba.fastjson.JSONObject;

public class VipInfoResponse extends ApiResponse {

    private JSONObject data;

    public VipInfoResponse(String code, String msg) {
        super(code, msg);
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
