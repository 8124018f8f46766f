/*
 * Response carrying a list of ContentModel with the ApiResponse code and message; the list is set
 * in the constructor and read through getData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.ContentModel;

import java.util.List;

public class ContentListApiResponse extends ApiResponse {



    private List<ContentModel> data;

    public ContentListApiResponse(String code, String message, List<ContentModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<ContentModel> getData() {
        return data;
    }

    /**
     * Code, message and data run together with no separator between them, after a
     * ContentApiResponse label.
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
