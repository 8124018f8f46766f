/*
 * Generic form of the list responses: data is a List of T, passed in through the constructor and
 * returned as stored.
 */
package com.pribetor.ouhe.api;

import java.util.List;

public class BaseListResponse<T> extends ApiResponse {

    private List<T> data;

    public BaseListResponse(String code, String message, List<T> data) {
        super(code, message);
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }
}
