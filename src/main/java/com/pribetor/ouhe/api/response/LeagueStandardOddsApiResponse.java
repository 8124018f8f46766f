/*
 * Response carrying a list of LeagueStandardOddModel beside the ApiResponse code and message,
 * assigned once in the constructor and exposed through getData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.LeagueStandardOddModel;

import java.util.List;

public class LeagueStandardOddsApiResponse extends ApiResponse {

    private List<LeagueStandardOddModel> data;

    public LeagueStandardOddsApiResponse(String code, String message, List<LeagueStandardOddModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<LeagueStandardOddModel> getData() {
        return data;
    }

}
