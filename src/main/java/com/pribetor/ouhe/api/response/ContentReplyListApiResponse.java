/*
 * Response holding a list of CommunityArticleReplyModel beside the ApiResponse code and message,
 * assigned in the constructor and exposed only through getData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.CommunityArticleReplyModel;

import java.util.List;

public class ContentReplyListApiResponse extends ApiResponse {

    private List<CommunityArticleReplyModel> data;

    public ContentReplyListApiResponse(String code, String message, List<CommunityArticleReplyModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<CommunityArticleReplyModel> getData() {
        return data;
    }


    /**
     * Data alone is printed, through the list's own toString.
     */
    @Override
    public String toString() {
        return "ContentReplyListApiResponse{" +
                "data=" + data +
                '}';
    }
}
