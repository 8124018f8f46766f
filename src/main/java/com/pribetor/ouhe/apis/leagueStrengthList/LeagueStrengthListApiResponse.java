/*
 * Decoded reply of the list call: the ApiResponse code and message plus the list of
 * ContinentLeagueListModel entries returned by getData.
 */
package com.pribetor.ouhe.apis.leagueStrengthList;

import com.pribetor.ouhe.apis.ApiResponse;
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
