/*
 * Request body for the leagueStandardOdds call: the base ApiRequest from ApiRequestService plus a
 * league id, stored without validation.
 */
package com.pribetor.ouhe.apis.leagueStandardOdds;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 以联赛查询标准赔率数据接口
 */
public class LeagueStandardOddsApiRequest extends ApiRequest {

    private Integer leagueId;

    public LeagueStandardOddsApiRequest(Integer leagueId) {
        super(ApiRequestService.getApiRequest());
        this.leagueId = leagueId;
    }

    public Integer getLeagueId() {
        return leagueId;
    }
}
