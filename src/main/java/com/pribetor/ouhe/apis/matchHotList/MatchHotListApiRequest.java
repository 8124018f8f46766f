/*
 * Page request for the hot-match list, combining the shared part from ApiRequestService with a
 * page number.
 */
package com.pribetor.ouhe.apis.matchHotList;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchHotListApiRequest extends ApiRequest {
    private Integer page;

    public MatchHotListApiRequest(Integer page) {
        super(ApiRequestService.getApiRequest());

        // Stored unchecked; a null page is kept as null.
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }
}
