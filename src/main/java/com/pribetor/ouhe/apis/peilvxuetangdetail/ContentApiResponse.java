/*
 * Wraps one ContentModel as data alongside the code and message that the constructor passes up to
 * ApiResponse.
 */
package com.pribetor.ouhe.apis.peilvxuetangdetail;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.ContentModel;

public class ContentApiResponse extends ApiResponse {

    private ContentModel data;

    public ContentApiResponse(String code, String message, ContentModel data){
        super(code, message);
        this.data = data;
    }

    public ContentModel getData(){
        return this.data;
    }

    @Override
    public String toString() {
        // No separator comes between fields, so code 1, message err and null data print as
        // code=1message=errdata=null inside the braces.
        return "ContentApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                "}";
    }
}
