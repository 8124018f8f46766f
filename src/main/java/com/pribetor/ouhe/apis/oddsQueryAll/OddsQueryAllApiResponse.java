/*
 * Reply to the oddsQueryAll call: ApiResponse holds the code and message, and data holds the list
 * of OddsLeagueModel entries.
 */
package com.pribetor.ouhe.apis.oddsQueryAll;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.OddsLeagueModel;

import java.util.List;

/**
 * 赔率查询所有----响应
 *
 */
public class OddsQueryAllApiResponse extends ApiResponse {

    private List<OddsLeagueModel> data;

    public OddsQueryAllApiResponse(String code, String message, List<OddsLeagueModel> data) {
        super(code, message);
        this.data = data;
    }


    public List<OddsLeagueModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        // Includes the code and message from ApiResponse, separated by newlines, unlike
        // MyContentListApiResponse, which prints only data.
        return "OddsQueryAllApiResponse{" +
                "code=" + getCode() +
                "\nmessage=" + getMessage() +
                "\ndata=" + data +
                '}';
    }
}
