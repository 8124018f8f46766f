/*
 * Response carrying a fastjson array as data, with c and m passed unchanged to ApiResponse.
 */
package com.pribetor.ouhe.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class CommonArryResponse extends ApiResponse {

    private JSONArray data;

    public CommonArryResponse(String c, String m, JSONArray data) {
        super(c, m);
        this.data = data;

    }

    /**
     * Declared as JSON, so callers cast back to JSONArray for array methods.
     */
    public JSON getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommonArryResponse{" +
                "data=" + data +
                '}';
    }
}
