/*
 * Carries a list of MyFocusOrFansItem entries beside the code and message. The constructor takes
 * no list, so data stays null until setData runs.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.bean.MyFocusOrFansItem;

import java.util.List;

public class MyFocusOrFansResponse extends ApiResponse {

    private List<MyFocusOrFansItem> data;

    public MyFocusOrFansResponse(String code, String message) {
        super(code, message);
    }

    public List<MyFocusOrFansItem> getData() {
        return data;
    }

    public void setData(List<MyFocusOrFansItem> data) {
        this.data = data;
    }
}
