/*
 * Body for the modifyUserConfig call: the base request fields plus a long configuration code and
 * an int switch value, both of which the setters can change after construction.
 */
package com.pribetor.ouhe.apis.userConfigModify;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 修改配置 Request
 */

public class UserConfigModifyRequest extends ApiRequest {

    private long configCode;
    private int configSwitch;

    /**
     * Takes the base fields from ApiRequestService at the moment the object is constructed.
     */
    public UserConfigModifyRequest(long configCode, int configSwitch) {
        super(ApiRequestService.getApiRequest());
        this.configCode = configCode;
        this.configSwitch = configSwitch;
    }

    /**
     * Uses a caller-supplied base request instead of fetching one from ApiRequestService.
     */
    public UserConfigModifyRequest(ApiRequest apiRequest, long configCode, int configSwitch) {
        super(apiRequest);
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

    /**
     * Shows only the two config fields; the inherited base fields do not appear.
     */
    @Override
    public String toString() {
        return "UserConfigModifyRequest{" +
                "configCode=" + configCode +
                ", configSwitch=" + configSwitch +
                '}';
    }
}
