/*
 * Typed result of the match-analysis call, pairing the code and message handed to ApiResponse with
 * a MatchAnalysisModel payload.
 */
package com.pribetor.ouhe.apis.matchAnalysis;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.MatchAnalysisModel;

public class MatchAnalysisApiResponse extends ApiResponse {
    private MatchAnalysisModel data;

    public MatchAnalysisApiResponse(String code, String message, MatchAnalysisModel data) {
        super(code, message);
        this.data = data;
    }

    /**
     * Returns the stored model reference itself, not a copy.
     */
    public MatchAnalysisModel getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints only the payload; code and message are omitted.
        return "MatchAnalysisApiResponse{" +
                "data=" + data +
                '}';
    }
}
