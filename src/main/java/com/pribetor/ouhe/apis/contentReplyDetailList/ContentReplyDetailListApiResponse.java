/*
 * Typed reply of contentReplyDetailList that adds a list of CommunityArticleReplyModel, read
 * through getData, to the code and message held by ApiResponse.
 */
package com.pribetor.ouhe.apis.contentReplyDetailList;

import com.pribetor.ouhe.apis.ApiResponse;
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
     * Prints only the list and leaves out the inherited code and message.
     */
    @Override
    public String toString() {
        return "ContentReplyDetailListApiResponse{" +
                "data=" + data +
                '}';
    }
}
