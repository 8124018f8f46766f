/*
 * Response holding one MatchAnalysisOddsAsiaModel beside the ApiResponse code and message; the
 * constructor stores the model argument as data, and setData replaces it later.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchAnalysisOddsAsiaModel;

public class AsiaOddsResponse extends ApiResponse {
    private MatchAnalysisOddsAsiaModel data;


    public AsiaOddsResponse(String code, String message, MatchAnalysisOddsAsiaModel model) {
        super(code, message);
        this.data = model;
    }

    public void setData(MatchAnalysisOddsAsiaModel data) {
        this.data = data;
    }

    public MatchAnalysisOddsAsiaModel getData() {
        return data;
    }
}
