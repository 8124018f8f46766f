/*
 * Carries a String match id for a match lineup request, set once in the constructor. toString
 * prints it in single quotes, so a null id appears as 'null'.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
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
        return "MatchLineupApiRequest{" +
                "matchId='" + matchId + '\'' +
                '}';
    }
}
