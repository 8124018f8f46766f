/*
 * Carries a single int type chosen at construction; the class offers no way to change it.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class PayConfigRequest extends ApiRequest {

    private int type;

    public PayConfigRequest(int type) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
    }
}
