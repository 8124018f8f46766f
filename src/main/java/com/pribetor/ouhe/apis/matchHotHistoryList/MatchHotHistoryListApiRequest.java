/*
 * Page request for the hot-match history list: the shared part from ApiRequestService plus a page
 * number.
 */
package com.pribetor.ouhe.apis.matchHotHistoryList;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchHotHistoryListApiRequest extends ApiRequest {
    private Integer page;

    public MatchHotHistoryListApiRequest(Integer page) {
        super(ApiRequestService.getApiRequest());

        // page is an Integer and is stored unchecked, so null or negative values pass through.
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }
}
