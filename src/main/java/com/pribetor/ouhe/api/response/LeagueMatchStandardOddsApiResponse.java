/*
 * Response wrapping one LeagueMatchStandardOddsModel with the ApiResponse code and message; data
 * is fixed by the constructor.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.LeagueMatchStandardOddsModel;

public class LeagueMatchStandardOddsApiResponse  extends ApiResponse {
    private LeagueMatchStandardOddsModel data;

    public LeagueMatchStandardOddsApiResponse(String code, String message, LeagueMatchStandardOddsModel data) {
        super(code, message);
        this.data = data;
    }

    public LeagueMatchStandardOddsModel getData() {
        return data;
    }

    /**
     * The text holds data alone, so code and message must be read through their getters.
     */
    @Override
    public String toString() {
        return "LeagueMatchStandardOddsApiResponse{" +
                "data=" + data +
                '}';
    }
}
