/*
 * Carries an optional match type code for a match handicap list. The constructor takes no
 * arguments, so matchType stays null until setMatchType is called.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchHandicapListRequest extends ApiRequest {
    private Integer matchType;

    public MatchHandicapListRequest() {
        super(ApiRequestService.getApiRequest());
    }

    public Integer getMatchType() {
        return matchType;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }


}
