/*
 * Response for the recommendation history call: the code and message from ApiResponse plus a list
 * of RecommendHistoryItemModel in data.
 */
package com.pribetor.ouhe.apis.recommendHistory;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.RecommendHistoryItemModel;

import java.util.List;

public class RecommendHistoryApiResponse extends ApiResponse {
    private List<RecommendHistoryItemModel> data;

    public RecommendHistoryApiResponse(String code, String message, List<RecommendHistoryItemModel> data) {
        super(code, message);
        this.data = data;
    }

    /**
     * Returns the list as stored, which is null if the constructor received null.
     */
    public List<RecommendHistoryItemModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RecommendHistoryApiResponse{" +
                "data=" + data +
                '}';
    }
}
