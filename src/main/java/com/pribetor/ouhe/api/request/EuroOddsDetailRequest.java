/*
 * Holds a match id and a cid for a detailed odds lookup, both fixed at construction.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class EuroOddsDetailRequest extends ApiRequest {
    /**
     * The constructor does not take this value, so it stays null unless setRq is called; it is the
     * only field here with a setter.
     */
    private String rq;
    private Integer matchId;
    private Integer cid;

    public EuroOddsDetailRequest(Integer matchId, Integer cid) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
        this.cid = cid;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public Integer getCid() {
        return cid;
    }
}
