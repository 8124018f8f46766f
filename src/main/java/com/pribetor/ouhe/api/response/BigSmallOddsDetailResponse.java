/*
 * Response holding a list of BigSmallOddsDetailModel with the base code and message; the
 * constructor sets it and setData can swap it for another list or null.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.BigSmallOddsDetailModel;

import java.util.List;

public class BigSmallOddsDetailResponse extends ApiResponse{
    private List<BigSmallOddsDetailModel>data;

    public BigSmallOddsDetailResponse(String code, String message, List<BigSmallOddsDetailModel> data) {
        super(code, message);
        this.data = data;
    }
    public void setData(List<BigSmallOddsDetailModel> data) {
        this.data = data;
    }

    public List<BigSmallOddsDetailModel> getData() {
        return data;
    }

}
