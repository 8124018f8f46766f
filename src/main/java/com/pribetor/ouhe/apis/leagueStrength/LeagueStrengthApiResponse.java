/*
 * Holds the decoded league-strength reply: the code and message kept by ApiResponse plus one
 * LeagueStrengthModel payload.
 */
package com.pribetor.ouhe.apis.leagueStrength;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.LeagueStrengthModel;

public class LeagueStrengthApiResponse extends ApiResponse {

    private LeagueStrengthModel data;

    public LeagueStrengthApiResponse(String code, String message, LeagueStrengthModel data) {
        super(code, message);
        this.data = data;
    }

    public LeagueStrengthModel getData() {
        return data;
    }

    /**
     * Prints only the payload; the code and message are left out of this string.
     */
    @Override
    public String toString() {
        return "LeagueStrengthApiResponse{" +
                "data=" + data +
                '}';
    }
}
