/*
 * ApiResponse whose data is a fastjson JSONObject, returned by getData as the broader JSON type.
 */
package com.pribetor.ouhe.apis;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CommonResponse extends ApiResponse {
    private JSONObject data;
    public CommonResponse(String code, String mesage, JSONObject data) {
        super(code, mesage);
        this.data = data;
    }

    public JSON getData() {
        return data;
    }

    /**
     * Prints only data, without ApiResponse's code and message.
     */
    @Override
    public String toString() {
        return "CommonResponse{" +
                "data=" + data +
                '}';
    }
}
