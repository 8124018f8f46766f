/*
 * Passes code and message to ApiResponse and keeps a map from integer key to integer count, which
 * getData hands back as the same reference, possibly null.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;

import java.util.Map;

/**
 * Match count per lottery type (key 0-3).
 */
public class MatchListAmountResponse extends ApiResponse {

    private Map<Integer, Integer> data;

    public MatchListAmountResponse(String code, String message, Map<Integer, Integer> data) {
        super(code, message);
        this.data = data;
    }

    public Map<Integer, Integer> getData() {
        return data;
    }
}
