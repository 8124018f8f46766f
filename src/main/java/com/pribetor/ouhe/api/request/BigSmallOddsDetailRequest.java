/*
 * Request carrying a match id and a cid. The constructor first seeds the ApiRequest base from
 * ApiRequestService.getApiRequest(), then stores match_id as matchId.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class BigSmallOddsDetailRequest extends ApiRequest {

    private Integer matchId;
    private Integer cid;
    public BigSmallOddsDetailRequest( Integer match_id,Integer cid) {
        super(ApiRequestService.getApiRequest());
        this.matchId =match_id;
        this.cid=cid;
    }

    public Integer getMatchId() {
        return this.matchId;
    }

    public Integer getCid() {
        return this.cid;
    }
}
