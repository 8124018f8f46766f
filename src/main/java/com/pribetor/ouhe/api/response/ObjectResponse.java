/*
 * Generic response carrying a payload of any type T beside the code and message. data starts null
 * and is filled only by setData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;

public class ObjectResponse<T> extends ApiResponse {

    private T data;

    public ObjectResponse(String code, String message) {
        super(code, message);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
