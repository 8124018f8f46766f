/*
 * Response whose data maps Integer keys to lists of LeagueListItem; the constructor sets only code
 * and message, so data is null until setData is called.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.bean.LeagueListItem;

import java.util.List;
import java.util.Map;

public class LeagueListResponse extends ApiResponse {

    Map<Integer, List<LeagueListItem>> data;

    public LeagueListResponse(String code, String message) {
        super(code, message);
    }

    public Map<Integer, List<LeagueListItem>> getData() {
        return data;
    }

    public void setData(Map<Integer, List<LeagueListItem>> data) {
        this.data = data;
    }
}
