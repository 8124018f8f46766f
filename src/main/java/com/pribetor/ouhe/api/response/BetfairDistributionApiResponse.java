/*
 * Response wrapping one BetfairDistributionModel next to the ApiResponse code and message, fixed
 * by the constructor with no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.BetfairDistributionModel;

public class BetfairDistributionApiResponse extends ApiResponse {

    private BetfairDistributionModel data;

    public BetfairDistributionApiResponse(String code, String message, BetfairDistributionModel data) {
        super(code, message);
        this.data = data;
    }

    public BetfairDistributionModel getData() {
        return data;
    }

    /**
     * Code and message are omitted from this text; a null data prints as "data=null".
     */
    @Override
    public String toString() {
        return "BetfairDistributionApiResponse{" +
                "data=" + data +
                '}';
    }
}
