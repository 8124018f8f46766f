/*
 * Request pairing a long config code with an int switch value on an ApiRequest base, which comes
 * either from ApiRequestService.getApiRequest() or from a request the caller passes in.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class UserConfigModifyRequest extends ApiRequest {

    private long configCode;
    private int configSwitch;

    public UserConfigModifyRequest(long configCode, int configSwitch) {
        super(ApiRequestService.getApiRequest());
        this.configCode = configCode;
        this.configSwitch = configSwitch;
    }
    /**
     * Use this form when a base request is already at hand; it goes straight to the super
     * constructor instead of being fetched from ApiRequestService.
     */
    public UserConfigModifyRequest(ApiRequest request, long configCode, int configSwitch) {
        super(request);
        this.configCode = configCode;
        this.configSwitch = configSwitch;
    }

    public long getConfigCode() {
        return configCode;
    }

    public void setConfigCode(long configCode) {
        this.configCode = configCode;
    }

    public int getConfigSwitch() {
        return configSwitch;
    }

    public void setConfigSwitch(int configSwitch) {
        this.configSwitch = configSwitch;
    }

    @Override
    public String toString() {
        return "UserConfigModifyRequest{" +
                "configCode=" + configCode +
                ", configSwitch=" + configSwitch +
                '}';
    }
}
