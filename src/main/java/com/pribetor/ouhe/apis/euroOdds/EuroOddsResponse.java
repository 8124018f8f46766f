/*
 * Typed reply for euroOdds. The code and message go to ApiResponse, and data holds a single
 * MatchAnalysisOddsEuroModel that may be null; setData replaces it.
 */
package com.pribetor.ouhe.apis.euroOdds;

import com.pribetor.ouhe.apis.ApiResponse;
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
