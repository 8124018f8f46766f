/*
 * Response holding one MatchAnalysisOddsEuroModel next to the ApiResponse code and message; it is
 * set in the constructor and can be swapped through setData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;

public class EuroOddsResponse extends ApiResponse {
    private MatchAnalysisOddsEuroModel data;

    public EuroOddsResponse(String code, String message, MatchAnalysisOddsEuroModel data) {
        super(code, message);
        this.data = data;
    }
    public void setData(MatchAnalysisOddsEuroModel data) {
        this.data = data;
    }

    public MatchAnalysisOddsEuroModel getData() {
        return data;
    }
}
