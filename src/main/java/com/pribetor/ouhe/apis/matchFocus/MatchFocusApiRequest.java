/*
 * Request body for the match-focus call, adding a match number and an Integer type to the shared
 * part from ApiRequestService.
 */
package com.pribetor.ouhe.apis.matchFocus;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchFocusApiRequest extends ApiRequest {
    private String matchNo;
    private Integer type;

    /**
     * The id argument is stored as matchNo; type is stored as given, including null.
     */
    public MatchFocusApiRequest(String id, Integer type) {
        super(ApiRequestService.getApiRequest());
        this.matchNo = id;
        this.type = type;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public Integer getType() {
        return type;
    }
}
