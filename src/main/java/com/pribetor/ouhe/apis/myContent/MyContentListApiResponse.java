/*
 * Reply to the myContentList call: ApiResponse carries the code and message, and data holds the
 * returned list of ArticleShortModel entries.
 */
package com.pribetor.ouhe.apis.myContent;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.ArticleShortModel;

import java.util.List;

/**
 * 我的首页返回
 *
 */
public class MyContentListApiResponse extends ApiResponse {

    /**
     * Set only by the constructor. getData hands back this same list, which is null if null was
     * passed in.
     */
    private List<ArticleShortModel> data;

    public MyContentListApiResponse(String code, String message, List<ArticleShortModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<ArticleShortModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MyContentListApiResponse{" +
                "data=" + data +
                '}';
    }
}
