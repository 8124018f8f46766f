/*
 * Response holding one CommunityArticleFullModel next to the ApiResponse code and message; data is
 * fixed by the constructor.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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
     * Only data is printed; code and message do not appear.
     */
    @Override
    public String toString() {
        return "ContentDetailApiResponse{" +
                "data=" + data +
                '}';
    }
}
