/*
 * Holds a list of RecommendHistoryItemModel entries with the code and message. The list is stored
 * by reference and has no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.RecommendHistoryItemModel;

import java.util.List;

public class RecommendHistoryApiResponse extends ApiResponse {
    private List<RecommendHistoryItemModel> data;

    public RecommendHistoryApiResponse(String code, String message, List<RecommendHistoryItemModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<RecommendHistoryItemModel> getData() {
        return data;
    }

    /**
     * Only the list is printed; code and message stay out, and each item shows through its own
     * toString.
     */
    @Override
    public String toString() {
        return "RecommendHistoryApiResponse{" +
            "data=" + data +
            '}';
    }


}
