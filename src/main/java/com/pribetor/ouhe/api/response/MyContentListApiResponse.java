/*
 * Holds a list of ArticleShortModel items with the code and message. The list is stored by
 * reference and has no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.ArticleShortModel;

import java.util.List;

public class MyContentListApiResponse extends ApiResponse {
    private List<ArticleShortModel> data;

    public MyContentListApiResponse(String code, String message, List<ArticleShortModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<ArticleShortModel> getData() {
        return data;
    }

    /**
     * Only the list is printed; each article shows through its own toString.
     */
    @Override
    public String toString() {
        return "MyContentListApiResponse{" +
            "data=" + data +
            '}';
    }
}
