/*
 * Request carrying a string match id, stored after the ApiRequest base is seeded from
 * ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class BigSmallRequest extends ApiRequest {
    private String matchId;
    public BigSmallRequest( String match_id) {
        super(ApiRequestService.getApiRequest());
        this.matchId =match_id;
    }

    public String getMatchId() {
        return this.matchId;
    }
}
