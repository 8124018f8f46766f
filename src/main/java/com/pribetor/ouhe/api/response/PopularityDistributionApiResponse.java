/*
 * Pairs a PopularityDistributionModel payload with the code and message, fixed at construction.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.PopularityDistributionModel;

public class PopularityDistributionApiResponse extends ApiResponse {
    private PopularityDistributionModel data;

    public PopularityDistributionApiResponse(String code, String message, PopularityDistributionModel data) {
        super(code, message);
        this.data = data;
    }

    public PopularityDistributionModel getData() {
        return data;
    }

    /**
     * Each field goes on its own line: code "0" and message "ok" print as "code=0", then
     * "message=ok", then "data=...", ending in "}".
     */
    @Override
    public String toString() {
        return "PopularityDistributionApiResponse{" +
                "code=" + getCode() +
                "\nmessage=" + getMessage() +
                "\ndata=" + data +
                '}';
    }
}
