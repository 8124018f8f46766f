/*
 * Passes code and message to ApiResponse and holds the payload as an untyped fastjson JSONObject,
 * so callers read each field by key.
 */
package com.pribetor.ouhe.api.response;

import com.alibaba.fastjson.JSONObject;
import com.pribetor.ouhe.api.ApiResponse;

public class NotePayRecordListResponse extends ApiResponse {

    private JSONObject data;

    public NotePayRecordListResponse(String code, String message, JSONObject data) {
        super(code, message);
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
