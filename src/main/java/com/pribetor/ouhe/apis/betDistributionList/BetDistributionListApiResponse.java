/*
 * Holds the list of BetDistributionModel entries returned by the list endpoint, plus the code and
 * message kept in ApiResponse.
 */
package com.pribetor.ouhe.apis.betDistributionList;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.BetDistributionModel;

import java.util.List;

public class BetDistributionListApiResponse extends ApiResponse {
    private List<BetDistributionModel> data;
    public BetDistributionListApiResponse(String code, String message, List<BetDistributionModel> data) {
        super(code, message);
        this.data=data;
    }

    public List<BetDistributionModel> getData() {
        return data;
    }

    /**
     * Prints only the list, leaning on each model's toString; code and message are omitted.
     */
    @Override
    public String toString() {
        return "BetDistributionListApiResponse{" +
                "data=" + data +
                '}';
    }
}
