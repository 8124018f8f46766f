/*
 * Response holding a list of RecommendHistoryItemModel beside the ApiResponse code and message;
 * the list is assigned in the constructor and has no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.RecommendHistoryItemModel;

import java.util.List;

public class HandicapRemindersApiResponse extends ApiResponse {

    private List<RecommendHistoryItemModel> data;

    public HandicapRemindersApiResponse(String code, String message, List<RecommendHistoryItemModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<RecommendHistoryItemModel> getData() {
        return data;
    }

    /**
     * Only data is printed; code and message are left out.
     */
    @Override
    public String toString() {
        return "HandicapRemindersApiResponse{" +
                "data=" + data +
                '}';
    }
}
