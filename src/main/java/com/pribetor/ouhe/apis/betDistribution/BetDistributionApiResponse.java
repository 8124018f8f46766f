/*
 * Carries one BetDistributionBetModel alongside the code and message kept by ApiResponse.
 */
package com.pribetor.ouhe.apis.betDistribution;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.BetDistributionBetModel;

public class BetDistributionApiResponse extends ApiResponse {
    /**
     * Null when none was passed in.
     */
    private BetDistributionBetModel data;
    public BetDistributionApiResponse(String code, String message, BetDistributionBetModel data) {
        super(code, message);
        this.data=data;
    }

    public BetDistributionBetModel getData() {
        return data;
    }

    /**
     * Shows only data; code and message are left out of the string.
     */
    @Override
    public String toString() {
        return "BetDistributionApiResponse{" +
                "data=" + data +
                '}';
    }
}
