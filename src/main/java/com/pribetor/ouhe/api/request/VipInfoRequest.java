/*
 * Request carrying an int vip type over the ApiRequestService base; the type is fixed at
 * construction since there is no setter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class VipInfoRequest extends ApiRequest {

    private int vipType;

    public VipInfoRequest(int vipType) {
        super(ApiRequestService.getApiRequest());
        this.vipType = vipType;
    }

    public int getVipType() {
        return vipType;
    }
}
