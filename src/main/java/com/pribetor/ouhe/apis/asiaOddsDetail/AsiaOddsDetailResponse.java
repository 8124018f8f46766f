/*
 * Wraps the code and message kept by ApiResponse plus a list of odds detail models; data is
 * whatever list was passed in or set, and may be null.
 */
package com.pribetor.ouhe.apis.asiaOddsDetail;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.AsiaOddsDetailModel;

import java.util.List;

public class AsiaOddsDetailResponse extends ApiResponse {

    private List<AsiaOddsDetailModel> data;

    public AsiaOddsDetailResponse(String code, String message, List<AsiaOddsDetailModel> data) {
        super(code, message);
        this.data = data;
    }

    /**
     * Replaces the list after construction.
     */
    public void setData(List<AsiaOddsDetailModel> data) {
        this.data = data;
    }

    public List<AsiaOddsDetailModel> getData() {

        return data;
    }
}
