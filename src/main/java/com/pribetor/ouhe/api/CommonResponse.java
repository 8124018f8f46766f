/*
 * Response carrying a single fastjson object as data; c and m go unchanged to ApiResponse.
 */
package com.pribetor.ouhe.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CommonResponse extends ApiResponse {

    private JSONObject data;

    public CommonResponse(String c, String m, JSONObject data) {
        super(c, m);
        this.data = data;

    }

    /**
     * Returns the JSONObject typed as JSON, so cast it back for object accessors.
     */
    public JSON getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommonResponse{" +
                "data=" + data +
                '}';
    }
}
