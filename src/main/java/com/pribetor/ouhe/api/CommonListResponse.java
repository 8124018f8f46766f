/*
 * Response whose data is a list of fastjson objects; c and m go unchanged to ApiResponse.
 */
package com.pribetor.ouhe.api;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class CommonListResponse extends ApiResponse {

    private List<JSONObject> data;

    public CommonListResponse(String c, String m, List<JSONObject> data) {
        super(c, m);
        this.data = data;

    }

    public List<JSONObject> getData() {
        return data;
    }

    /**
     * Shows only data, not the fields held by ApiResponse.
     */
    @Override
    public String toString() {
        return "CommonListResponse{" +
                "data=" + data +
                '}';
    }
}
