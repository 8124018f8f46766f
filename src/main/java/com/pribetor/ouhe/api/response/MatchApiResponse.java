/*
 * Pairs a MatchModel payload with a code and message. The payload is fixed at construction, and
 * the class has no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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
     * Code and message are not printed; only the payload's own toString appears.
     */
    @Override
    public String toString() {
        return "MatchApiResponse{" +
                "data=" + data +
                '}';
    }
}
