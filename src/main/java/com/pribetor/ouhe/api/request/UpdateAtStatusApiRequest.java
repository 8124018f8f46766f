/*
 * Carries a user id and an integer status as a request, built on the ApiRequest base that
 * ApiRequestService.getApiRequest() supplies when the object is constructed.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class UpdateAtStatusApiRequest extends ApiRequest {

    private int atStatus;
    private String userId;

    /**
     * Both values can still be changed after construction through the setters.
     */
    public UpdateAtStatusApiRequest(String userId, int atStatus) {
        super(ApiRequestService.getApiRequest());
        this.atStatus = atStatus;
        this.userId = userId;
    }
    public int getAtStatus() {
        return atStatus;
    }

    public void setAtStatus(int atStatus) {
        this.atStatus = atStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
