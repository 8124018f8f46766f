/*
 * Carries a fastjson JSONObject payload beside the code and message. The constructor leaves data
 * null, so getData returns null until setData is called.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.alibaba.fastjson.JSONObject;

public class MatchHotAnalysisResponse extends ApiResponse {
    private JSONObject data;

    public MatchHotAnalysisResponse(String code, String message) {
        super(code, message);
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
