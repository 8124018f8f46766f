/*
 * Response holding a list of BetDistributionModel with the base code and message; the list
 * reference is stored as given and has no setter to replace it.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.BetDistributionModel;

import java.util.List;

public class BetDistributionListApiResponse  extends ApiResponse{

    private List<BetDistributionModel> data;

    public BetDistributionListApiResponse(String code, String message, List<BetDistributionModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<BetDistributionModel> getData() {
        return data;
    }

    /**
     * Only data appears in the text, printed through the list's own toString.
     */
    @Override
    public String toString() {
        return "BetDistributionListApiResponse{" +
                "data=" + data +
                '}';
    }
}
