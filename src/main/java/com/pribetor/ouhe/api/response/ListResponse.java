package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;

import java.util.List;

/**
 * Generic list holder; Retrofit's declared type gives the element type.
 */
public class ListResponse<T> extends ApiResponse {

    private List<T> data;

    public ListResponse(String code, String message, List<T> data) {
        super(code, message);
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }
}
