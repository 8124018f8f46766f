/*
 * Carries one boxed Integer type code for a match list amount request, set at construction and
 * read through getType.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchListAmountRequest extends ApiRequest {
    private Integer type;

    public MatchListAmountRequest(Integer type) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
