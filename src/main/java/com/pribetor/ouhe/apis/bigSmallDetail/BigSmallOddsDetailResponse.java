/*
 * Response for the bigSmailDetail endpoint: code and message go to ApiResponse, and data holds a
 * list of BigSmallOddsDetailModel entries.
 */
package com.pribetor.ouhe.apis.bigSmallDetail;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.BigSmallOddsDetailModel;

import java.util.List;

public class BigSmallOddsDetailResponse extends ApiResponse {
    /**
     * The list is stored as given, with no copy or null check. setData replaces the whole list
     * rather than adding to it.
     */
    private List<BigSmallOddsDetailModel> data;

    public BigSmallOddsDetailResponse(String code, String msg, List<BigSmallOddsDetailModel> data) {
        super(code, msg);
        this.data = data;
    }

    public void setData(List<BigSmallOddsDetailModel> data) {
        this.data = data;
    }

    public List<BigSmallOddsDetailModel> getData() {
        return data;
    }
}
