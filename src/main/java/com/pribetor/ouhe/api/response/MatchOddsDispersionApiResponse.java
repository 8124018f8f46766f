/*
 * Pairs a MatchOddsDispersionModel payload with a code and message. The payload is fixed at
 * construction and read back with getData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchOddsDispersionModel;

public class MatchOddsDispersionApiResponse extends ApiResponse {
    private MatchOddsDispersionModel data;

    public MatchOddsDispersionApiResponse(String code, String message, MatchOddsDispersionModel data) {
        super(code, message);
        this.data = data;
    }

    public MatchOddsDispersionModel getData() {
        return data;
    }

    /**
     * Only the payload is printed, so the code and message must be read through their getters.
     */
    @Override
    public String toString() {
        return "MatchOddsDispersionApiResponse{" +
                "data=" + data +
                '}';
    }
}
