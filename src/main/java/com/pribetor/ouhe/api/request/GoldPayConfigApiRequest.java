/*
 * Carries a single int type, fixed at construction; unlike a boxed field it cannot be null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class GoldPayConfigApiRequest extends ApiRequest {

    private int type;

    public GoldPayConfigApiRequest(int type) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
    }
}
