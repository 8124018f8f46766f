/*
 * Response carrying a list of GoldBeanDetailListItemModel with the ApiResponse code and message,
 * set in the constructor and read through getData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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
     * Includes code and message from the base getters alongside data, separated by commas, so all
     * three values show together.
     */
    @Override
    public String toString() {
        return "GoldBeanDetailListApiResponse{" +
                "code=" + this.getCode() +
                ", message=" + this.getMessage() +
                ", data=" + data +
                '}';
    }
}
