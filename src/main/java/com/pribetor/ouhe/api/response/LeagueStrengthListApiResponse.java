/*
 * Response carrying a list of ContinentLeagueListModel with the ApiResponse code and message,
 * assigned in the constructor and read through getData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.ContinentLeagueListModel;

import java.util.List;

public class LeagueStrengthListApiResponse extends ApiResponse {

    private List<ContinentLeagueListModel> data;

    public LeagueStrengthListApiResponse(String code, String message, List<ContinentLeagueListModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<ContinentLeagueListModel> getData() {
        return data;
    }

}
