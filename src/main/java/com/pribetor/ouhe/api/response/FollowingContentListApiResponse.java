/*
 * Response carrying a list of ArticleShortModel with the ApiResponse code and message, set once in
 * the constructor with no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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

    /**
     * Only data is printed; code and message are not included.
     */
    @Override
    public String toString() {
        return "FollowingContentListApiResponse{" +
                "data=" + data +
                '}';
    }
}
