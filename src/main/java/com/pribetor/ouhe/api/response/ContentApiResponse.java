/*
 * Response wrapping a single ContentModel beside the ApiResponse code and message, set in the
 * constructor with no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.ContentModel;

public class ContentApiResponse extends ApiResponse {



    private ContentModel data;

    public ContentApiResponse(String code, String message, ContentModel data) {
        super(code, message);
        this.data = data;
    }

    public ContentModel getData() {
        return data;
    }

    /**
     * Fields are concatenated with no separator, so code "0" and message "ok" print as
     * code=0message=okdata=...
     */
    @Override
    public String toString() {
        return "ContentApiResponse{" +
                "code=" + this.getCode() +
                "message=" + this.getMessage() +
                "data=" + data +
                '}';
    }
}
