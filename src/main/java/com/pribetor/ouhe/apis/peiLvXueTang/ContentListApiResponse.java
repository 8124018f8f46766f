/*
 * Holds a response code and message from ApiResponse, plus a list of ContentModel items as data
 * that only getData exposes.
 */
package com.pribetor.ouhe.apis.peiLvXueTang;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.ContentModel;

import java.util.List;

public class ContentListApiResponse extends ApiResponse {

    private List<ContentModel> data;

    public ContentListApiResponse(String code, String message, List<ContentModel> data){
        super(code, message);
        this.data = data;
    }

    public List<ContentModel> getData(){
        return this.data;
    }

    @Override
    public String toString() {
        // Fields run together without separators: code "0", message "ok" and null data print as
        // ContentApiResponse{code=0message=okdata=null}.
        return "ContentApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                "}";
    }
}
