/*
 * Request body for the lineup call: the super constructor takes the shared request fields from
 * ApiRequestService.getApiRequest(), and this class adds the match id.
 */
package com.pribetor.ouhe.apis.matchLineup;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchLineupApiRequest extends ApiRequest {

    private String matchId;

    public MatchLineupApiRequest(String matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }

    @Override
    public String toString() {
        // Prints only matchId; the inherited fields are left out.
        return "MatchLineupApiRequest{" +
                "matchId='" + matchId + '\'' +
                '}';
    }
}
