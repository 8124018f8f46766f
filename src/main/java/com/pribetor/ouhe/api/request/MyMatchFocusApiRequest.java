/*
 * Carries a single match type code, set once in the constructor and exposed only through its
 * getter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MyMatchFocusApiRequest extends ApiRequest {

    private int matchType;

    public MyMatchFocusApiRequest(int matchType) {
        super(ApiRequestService.getApiRequest());
        this.matchType = matchType;
    }

    public int getMatchType() {
        return matchType;
    }

}
