/*
 * Request body for the leagueMatchStandardOdds call, adding a league id and a match number string
 * to the base ApiRequest from ApiRequestService.
 */
package com.pribetor.ouhe.apis.leagueMatchStandardOdds;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 以联赛和场次查询标准赔率接口请求
 */
public class LeagueMatchStandardOddsApiRequest extends ApiRequest {

    // 联赛ID
    private Integer leagueId;
    // 比赛场次
    private String matchNo;

    public LeagueMatchStandardOddsApiRequest(Integer leagueId, String matchNo) {
        // The base fields come from ApiRequestService before the two values are stored; neither
        // value is validated.
        super(ApiRequestService.getApiRequest());
        this.leagueId = leagueId;
        this.matchNo = matchNo;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public String getMatchNo() {
        return matchNo;
    }

    @Override
    public String toString() {
        return "LeagueMatchStandardOddsApiRequest{" +
                "leagueId=" + leagueId +
                ", matchNo='" + matchNo + '\'' +
                '}';
    }
}
