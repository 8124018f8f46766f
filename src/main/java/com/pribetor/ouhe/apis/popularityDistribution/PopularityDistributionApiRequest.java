/*
 * Builds the body for the popularity call from the base fields ApiRequest takes from
 * ApiRequestService.getApiRequest(), plus a matchId fixed at construction with no setter.
 */
package com.pribetor.ouhe.apis.popularityDistribution;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 人气分布请求
 */
public class PopularityDistributionApiRequest extends ApiRequest {
    private String matchId;
    public PopularityDistributionApiRequest(String matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
