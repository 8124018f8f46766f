/*
 * Wraps the gold bean detail reply: ApiResponse's code and message, plus the item list.
 */
package com.pribetor.ouhe.apis.goldDetailList;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.GoldBeanDetailListItemModel;

import java.util.List;

public class GoldBeanDetailListApiResponse extends ApiResponse {
    private List<GoldBeanDetailListItemModel> data;

    public GoldBeanDetailListApiResponse(String code, String message, List<GoldBeanDetailListItemModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<GoldBeanDetailListItemModel> getData() {
        return data;
    }

    /**
     * Includes the inherited code and message through their getters, so a logged reply shows all
     * three values.
     */
    @Override
    public String toString() {
        return "GoldBeanDetailListApiResponse{" +
                "code=" + getCode() +
                ", message=" + getMessage() +
                ", data=" + data +
                '}';
    }
}
