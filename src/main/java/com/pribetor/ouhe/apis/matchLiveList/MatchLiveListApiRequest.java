/*
 * Request body for the live list call: shared fields from ApiRequestService plus an int type
 * chosen by the caller.
 */
package com.pribetor.ouhe.apis.matchLiveList;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchLiveListApiRequest extends ApiRequest {

    private int type;

    public MatchLiveListApiRequest(int type) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
