/*
 * Typed reply of contentDetail that adds a CommunityArticleFullModel payload, read through
 * getData, to the code and message held by ApiResponse.
 */
package com.pribetor.ouhe.apis.contentDetail;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.CommunityArticleFullModel;

public class ContentDetailApiResponse extends ApiResponse {
    private CommunityArticleFullModel data;

    public ContentDetailApiResponse(String code, String message, CommunityArticleFullModel data) {
        super(code, message);
        this.data = data;
    }

    public CommunityArticleFullModel getData() {
        return data;
    }

    /**
     * Prints only data and leaves out the inherited code and message.
     */
    @Override
    public String toString() {
        return "ContentDetailApiResponse{" +
                "data=" + data +
                '}';
    }
}
