/*
 * Typed reply for followingContentList. The code and message go to ApiResponse, and data holds the
 * ArticleShortModel list, which may be null. toString prints only data and leaves out the
 * inherited fields.
 */
package com.pribetor.ouhe.apis.followingContentList;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.ArticleShortModel;

import java.util.List;

public class FollowingContentListApiResponse extends ApiResponse {
    private List<ArticleShortModel> data;

    public FollowingContentListApiResponse(String code, String message, List<ArticleShortModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<ArticleShortModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FollowingContentListApiResponse{" +
            "data=" + data +
            '}';
    }
}
