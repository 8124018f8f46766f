/*
 * Reply for the lineup call: the code and message are kept by ApiResponse, and this class adds a
 * MatchLineupModel payload.
 */
package com.pribetor.ouhe.apis.matchLineup;

import com.pribetor.ouhe.apis.ApiResponse;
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

    @Override
    public String toString() {
        // Only the payload is printed; code and message are omitted.
        return "MatchLineupApiResponse{" +
                "data=" + data +
                '}';
    }
}
