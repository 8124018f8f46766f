/*
 * Response holding one LeagueStrengthModel next to the ApiResponse code and message; the
 * constructor sets it and there is no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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
     * Prints only data, not code or message.
     */
    @Override
    public String toString() {
        return "LeagueStrengthApiResponse{" +
                "data=" + data +
                '}';
    }
}
