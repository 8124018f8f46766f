/*
 * Response whose data is a plain list of strings; getData returns the stored list itself, so
 * changes to it show up here.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;

import java.util.List;

public class AnnouncementListResponse extends ApiResponse {

    private List<String> data;

    public AnnouncementListResponse(String code, String message, List<String> data) {
        super(code, message);
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
