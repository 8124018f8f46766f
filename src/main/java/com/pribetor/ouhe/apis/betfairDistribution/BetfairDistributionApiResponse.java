/*
 * Carries one BetfairDistributionModel together with the code and message held by ApiResponse.
 */
package com.pribetor.ouhe.apis.betfairDistribution;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.BetfairDistributionModel;

public class BetfairDistributionApiResponse extends ApiResponse {
    private BetfairDistributionModel data;
    public BetfairDistributionApiResponse(String code, String message, BetfairDistributionModel data) {
        super(code, message);
        this.data=data;
    }

    public BetfairDistributionModel getData() {
        return data;
    }


    /**
     * Only data appears in the string, so code and message do not show up when this object is
     * printed.
     */
    @Override
    public String toString() {
        return "BetfairDistributionApiResponse{" +
                "data=" + data +
                '}';
    }
}
