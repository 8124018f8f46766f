/*
 * ApiResponse carrying a fastjson JSONArray, returned by getData as the broader JSON type.
 */
package com.pribetor.ouhe.apis;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

public class CommonArryResponse extends ApiResponse {
    private JSONArray data;
    public CommonArryResponse(String code, String mesage, JSONArray data) {
        super(code, mesage);
        this.data = data;
    }

    public JSON getData() {
        return data;
    }

    /**
     * Prints only data; ApiResponse's code and message are left out.
     */
    @Override
    public String toString() {
        return "CommonArryResponse{" +
                "data=" + data +
                '}';
    }
}
