/*
 * Holds a list of OddsLeagueModel entries with the code and message, set at construction.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.OddsLeagueModel;

import java.util.List;

public class OddsQueryAllApiResponse extends ApiResponse {
    private List<OddsLeagueModel> data;

    public OddsQueryAllApiResponse(String code, String message, List<OddsLeagueModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<OddsLeagueModel> getData() {
        return data;
    }

    /**
     * Fields are split by newlines, so code "0" and message "ok" print as "code=0", "message=ok"
     * and "data=..." on separate lines inside the braces.
     */
    @Override
    public String toString() {
        return "OddsQueryAllApiResponse{" +
                "code=" + getCode() +
                "\nmessage=" + getMessage() +
                "\ndata=" + data +
                '}';
    }
}
