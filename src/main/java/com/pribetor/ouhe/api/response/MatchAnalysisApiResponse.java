/*
 * Pairs a MatchAnalysisModel payload with the code and message passed up to ApiResponse. The
 * payload is set only through the constructor and read back through getData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchAnalysisModel;

public class MatchAnalysisApiResponse extends ApiResponse {
    private MatchAnalysisModel data;

    public MatchAnalysisApiResponse(String code, String message, MatchAnalysisModel data) {
        super(code, message);
        this.data = data;
    }

    public MatchAnalysisModel getData() {
        return data;
    }

    /**
     * Prints only the payload and leaves code and message out; a null payload prints as
     * "data=null".
     */
    @Override
    public String toString() {
        return "MatchAnalysisApiResponse{" +
                "data=" + data +
                '}';
    }
}
