/*
 * Carries a matchNo on top of the base fields that ApiRequest receives from
 * ApiRequestService.getApiRequest(). The Retrofit converter turns the whole object into the POST
 * body.
 */
package com.pribetor.ouhe.apis.poissonDistribution;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class PoissonDistributionRequest extends ApiRequest {
    private String matchNo;
    public PoissonDistributionRequest(String matchNo) {
        super(ApiRequestService.getApiRequest());
        this.matchNo = matchNo;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }
}
