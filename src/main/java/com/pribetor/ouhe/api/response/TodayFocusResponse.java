/*
 * Carries a TodayFocusModel list beside the code and message. The list is null until setData
 * supplies it.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.TodayFocusModel;

import java.util.List;

public class TodayFocusResponse extends ApiResponse {

    private List<TodayFocusModel> data;

    public TodayFocusResponse(String code, String message) {
        super(code, message);
    }

    public List<TodayFocusModel> getData() {
        return data;
    }

    public void setData(List<TodayFocusModel> data) {
        this.data = data;
    }
}
