/*
 * Typed reply for euroOddsDetail. ApiResponse keeps the code and message, and data is a list of
 * EuroOddsDetailModel that may be null; getData returns the stored list itself.
 */
package com.pribetor.ouhe.apis.euroOddsDetail;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.EuroOddsDetailModel;

import java.util.List;

public class EuroOddsDetailResponse extends ApiResponse {
    private List<EuroOddsDetailModel> data;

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
