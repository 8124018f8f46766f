/*
 * Holds a list of FootballMatchTechnical entries with the code and message. The list reference
 * passed to the constructor is the one getData returns.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.FootballMatchTechnical;

import java.util.List;

public class MatchTechicalApiResponse extends ApiResponse {
    private List<FootballMatchTechnical> data;

    public MatchTechicalApiResponse(String code, String message, List<FootballMatchTechnical> data) {
        super(code, message);
        this.data = data;
    }

    public List<FootballMatchTechnical> getData() {
        return data;
    }

    /**
     * Prints the list alone, without code or message; a null list prints as "data=null".
     */
    @Override
    public String toString() {
        return "MatchTechicalApiResponse{" +
                "data=" + data +
                '}';
    }
}
