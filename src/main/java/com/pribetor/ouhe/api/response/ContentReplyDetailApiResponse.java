/*
 * Response holding one CommunityArticleReplyModel beside the ApiResponse code and message; the
 * constructor stores it and setData can replace it, with no toString override.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;

public class ContentReplyDetailApiResponse extends ApiResponse {
    private CommunityArticleReplyModel data;

    public ContentReplyDetailApiResponse(String code, String message, CommunityArticleReplyModel data) {
        super(code, message);
        this.data = data;
    }

    public CommunityArticleReplyModel getData() {
        return data;
    }

    public void setData(CommunityArticleReplyModel data) {
        this.data = data;
    }

}
