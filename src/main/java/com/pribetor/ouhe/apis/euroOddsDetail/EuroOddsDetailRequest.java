/*
 * Request body for euroOddsDetail. matchId and cid are both boxed Integers, so either may be null,
 * and the inherited ApiRequest part comes from ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.euroOddsDetail;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class EuroOddsDetailRequest extends ApiRequest {
    private Integer matchId;
    private Integer cid;

    public EuroOddsDetailRequest(Integer matchId, Integer cid) {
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
