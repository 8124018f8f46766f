/*
 * Request body for the odds detail call, carrying a match id and a cid on top of the shared
 * request fields.
 */
package com.pribetor.ouhe.apis.asiaOddsDetail;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class AsiaOddsDetailRequest extends ApiRequest {
    private Integer matchId;
    private Integer cid;

    public AsiaOddsDetailRequest(Integer matchId, Integer cid) {
        // Seeds the inherited fields from ApiRequestService before setting its own.
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
        this.cid = cid;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public Integer getCid() {
        return cid;
    }
}
