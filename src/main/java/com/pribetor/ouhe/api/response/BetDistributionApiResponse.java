/*
 * Response wrapping a single BetDistributionBetModel beside the ApiResponse code and message; data
 * is set once in the constructor and has no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.BetDistributionBetModel;

public class BetDistributionApiResponse extends ApiResponse {

    private BetDistributionBetModel data;

    public BetDistributionApiResponse(String code, String message, BetDistributionBetModel data) {
        super(code, message);
        this.data = data;
    }

    public BetDistributionBetModel getData() {
        return data;
    }

    /**
     * The text shows only data; code and message are left out.
     */
    @Override
    public String toString() {
        return "BetDistributionApiResponse{" +
                "data=" + data +
                '}';
    }
}
