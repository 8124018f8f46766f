/*
 * Response carrying a list of CommunityArticleReplyModel with the ApiResponse code and message;
 * the list is set once in the constructor, as there is no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;

import java.util.List;

public class ContentReplyDetailListApiResponse extends ApiResponse {
    private List<CommunityArticleReplyModel> data;

    public ContentReplyDetailListApiResponse(String code, String message, List<CommunityArticleReplyModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<CommunityArticleReplyModel> getData() {
        return data;
    }


    /**
     * Prints only data, leaving out code and message.
     */
    @Override
    public String toString() {
        return "ContentReplyDetailListApiResponse{" +
                "data=" + data +
                '}';
    }
}
