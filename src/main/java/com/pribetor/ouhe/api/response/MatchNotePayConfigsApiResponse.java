/*
 * Holds a list of MatchNotePayConfig entries with the code and message, filled by the constructor.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchNotePayConfig;

import java.util.List;

public class MatchNotePayConfigsApiResponse extends ApiResponse {
    /**
     * This field is public, so callers can replace the list directly without the constructor;
     * getData returns whatever value it holds at that moment.
     */
    public List<MatchNotePayConfig> data;

    public MatchNotePayConfigsApiResponse(String code, String message, List<MatchNotePayConfig> data) {
        super(code, message);
        this.data = data;
    }

    public List<MatchNotePayConfig> getData() {
        return data;
    }

    /**
     * Code, message and list are run together without separators, as in
     * "code=0message=okdata=[...]".
     */
    @Override
    public String toString() {
        return "MatchNotePayConfigsApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                '}';
    }
}
