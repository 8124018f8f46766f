/*
 * Decoded match reply: the ApiResponse code and message plus the MatchModel payload returned by
 * getData.
 */
package com.pribetor.ouhe.apis.match;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.MatchModel;

public class MatchApiResponse extends ApiResponse {

    private MatchModel data;

    public MatchApiResponse(String code, String message, MatchModel data) {
        super(code, message);
        this.data = data;
    }

    public MatchModel getData() {
        return data;
    }

    /**
     * Prints only the payload, leaving out the code and message.
     */
    @Override
    public String toString() {
        return "MatchApiResponse{" +
                "data=" + data +
                '}';
    }
}
