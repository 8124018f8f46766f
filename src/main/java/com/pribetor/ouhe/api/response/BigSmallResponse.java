/*
 * Response holding one MatchAnalysisOddsBigSmallModel beside the ApiResponse code and message; the
 * constructor sets it and setData replaces it, with no toString of its own.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchAnalysisOddsBigSmallModel;

public class BigSmallResponse extends ApiResponse {
   private MatchAnalysisOddsBigSmallModel data;


    public BigSmallResponse(String code, String message, MatchAnalysisOddsBigSmallModel data) {
        super(code, message);
        this.data = data;
    }

    public MatchAnalysisOddsBigSmallModel getData() {
        return data;
    }

    public void setData(MatchAnalysisOddsBigSmallModel data) {
        this.data = data;
    }

}
