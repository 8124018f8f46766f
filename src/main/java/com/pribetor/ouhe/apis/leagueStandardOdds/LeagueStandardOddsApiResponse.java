/*
 * Reply of the leagueStandardOdds call, whose data is a list of LeagueStandardOddModel beside the
 * base code and message.
 */
package com.pribetor.ouhe.apis.leagueStandardOdds;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.LeagueStandardOddModel;

import java.util.List;

/**
 * 以联赛查询标准赔率数据接口查询返回
 */
public class LeagueStandardOddsApiResponse extends ApiResponse {

    private List<LeagueStandardOddModel> data;

    public LeagueStandardOddsApiResponse(String code, String message, List<LeagueStandardOddModel> data) {
        super(code, message);
        this.data = data;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<LeagueStandardOddModel> getData() {
        return data;
    }
}
