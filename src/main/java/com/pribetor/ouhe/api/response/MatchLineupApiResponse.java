/*
 * Pairs a MatchLineupModel payload with the code and message given to ApiResponse. The payload is
 * set once in the constructor.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchLineupModel;

public class MatchLineupApiResponse extends ApiResponse {

    private MatchLineupModel data;

    public MatchLineupApiResponse(String code, String message, MatchLineupModel data) {
        super(code, message);
        this.data = data;
    }

    public MatchLineupModel getData() {
        return data;
    }

    /**
     * Prints the payload only; code and message are omitted, and a null lineup prints as
     * "data=null".
     */
    @Override
    public String toString() {
        return "MatchLineupApiResponse{" +
                "data=" + data +
                '}';
    }
}
