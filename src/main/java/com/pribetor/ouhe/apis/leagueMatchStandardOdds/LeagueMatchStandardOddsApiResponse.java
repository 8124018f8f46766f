/*
 * Reply of the leagueMatchStandardOdds call, carrying one LeagueMatchStandardOddsModel as data
 * beside the base code and message.
 */
package com.pribetor.ouhe.apis.leagueMatchStandardOdds;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.LeagueMatchStandardOddsModel;

/**
 * 以联赛查询统计数据接口查询返回
 */
public class LeagueMatchStandardOddsApiResponse extends ApiResponse {

    private LeagueMatchStandardOddsModel data;

    public LeagueMatchStandardOddsApiResponse(String code, String message, LeagueMatchStandardOddsModel data) {
        super(code, message);
        this.data = data;
    }

    public LeagueMatchStandardOddsModel getData() {
        return data;
    }

    @Override
    public String toString() {
        // Only data is printed; code and message are left out of this string.
        return "LeagueMatchStandardOddsApiResponse{" +
                "data=" + data +
                '}';
    }
}
