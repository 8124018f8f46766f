/*
 * Carries a single int type code for a league list request, set in the constructor and read
 * through getType.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class LeagueListRequest extends ApiRequest {
    private int type;

    public LeagueListRequest(int type) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
