/*
 * A request with no fields of its own; it only builds the base request from
 * ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class HandicapRemindersApiRequest extends ApiRequest {
    public HandicapRemindersApiRequest() {
        super(ApiRequestService.getApiRequest());
    }
}
