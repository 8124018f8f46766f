/*
 * Holds one PopularityDistributionModel as data next to the code and message from ApiResponse, and
 * getData returns it unchanged.
 */
package com.pribetor.ouhe.apis.popularityDistribution;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.PopularityDistributionModel;

public class PopularityDistributionApiResponse extends ApiResponse {

    private PopularityDistributionModel data;

    public PopularityDistributionApiResponse(String code, String message, PopularityDistributionModel data){
        super(code, message);
        this.data = data;
    }

    public PopularityDistributionModel getData(){
        return this.data;
    }

    @Override
    public String toString() {
        // Message and data start on new lines, so code 0, message ok and null data print across
        // three lines, the last being data=null}.
        return "PopularityDistributionApiResponse{" +
                "code=" + getCode() +
                "\nmessage=" + getMessage() +
                "\ndata=" + data +
                "}";
    }
}
