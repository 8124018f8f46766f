/*
 * Carries an array of match ids together with an int match type, so live data for several matches
 * can be requested at once.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchLiveIdsRequest extends ApiRequest {
    private int[] matchIds;
    private int matchType;

    /**
     * The array is kept and returned by reference, not copied, so changes the caller makes to it
     * show up in this request.
     */
    public MatchLiveIdsRequest(int[] matchIds, int matchType) {
        super(ApiRequestService.getApiRequest());
        this.matchIds = matchIds;
        this.matchType = matchType;
    }

    public int[] getMatchIds() {
        return matchIds;
    }

    public int getMatchType() {
        return matchType;
    }
}
