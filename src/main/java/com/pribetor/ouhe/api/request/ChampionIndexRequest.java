/*
 * Request carrying a primitive long league id that can never be null, set once after base setup.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ChampionIndexRequest extends ApiRequest {

    private long leagueId;

    public ChampionIndexRequest(long leagueId) {
        super(ApiRequestService.getApiRequest());
        this.leagueId = leagueId;
    }

    public long getLeagueId() {
        return leagueId;
    }
}
