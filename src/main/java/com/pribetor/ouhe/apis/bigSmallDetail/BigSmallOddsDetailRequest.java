/*
 * Request body for the bigSmailDetail endpoint, carrying a match ID and a cid on top of the shared
 * fields from ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.bigSmallDetail;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class BigSmallOddsDetailRequest extends ApiRequest {
    /**
     * Boxed Integer fields, so either may be null. Here the match ID is numeric, whereas
     * BigSmallRequest sends it as a String.
     */
    private Integer matchId;
    private Integer cid;

    public BigSmallOddsDetailRequest(Integer matchId, Integer cid) {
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
