/*
 * Response carrying a list of AsiaOddsDetailModel next to the code and message held by
 * ApiResponse; the constructor sets the list and setData can replace it.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.AsiaOddsDetailModel;

import java.util.List;

public class AsiaOddsDetailResponse  extends ApiResponse{
    private List<AsiaOddsDetailModel> data;

    public AsiaOddsDetailResponse(String code, String message, List<AsiaOddsDetailModel> data) {
        super(code, message);
        this.data = data;
    }
    public void setData(List<AsiaOddsDetailModel> data) {
        this.data = data;
    }

    public List<AsiaOddsDetailModel> getData() {
        return data;
    }
}
