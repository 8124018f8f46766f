/*
 * Response carrying a list of EuroOddsDetailModel with the ApiResponse code and message; the
 * constructor sets it and setData can replace it afterwards.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.EuroOddsDetailModel;

import java.util.List;

public class EuroOddsDetailResponse extends ApiResponse {
    private List<EuroOddsDetailModel>data;

    public EuroOddsDetailResponse(String code, String message, List<EuroOddsDetailModel> data) {
        super(code, message);
        this.data = data;
    }
    public void setData(List<EuroOddsDetailModel> data) {
        this.data = data;
    }

    public List<EuroOddsDetailModel> getData() {
        return data;
    }
}
