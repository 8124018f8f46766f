/*
 * Response for the bigSmall endpoint: the code and message go to ApiResponse, and data holds one
 * MatchAnalysisOddsBigSmallModel.
 */
package com.pribetor.ouhe.apis.bigSmall;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.MatchAnalysisOddsBigSmallModel;

public class BigSmallResponse extends ApiResponse {
    /**
     * Nothing here checks this for null, and the setter can replace it after construction.
     */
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
