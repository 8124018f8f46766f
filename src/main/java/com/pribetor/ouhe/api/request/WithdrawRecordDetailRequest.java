/*
 * Names one withdraw record by a primitive int id, fixed in the constructor and never null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class WithdrawRecordDetailRequest extends ApiRequest {

    private int id;

    public WithdrawRecordDetailRequest(int id) {
        super(ApiRequestService.getApiRequest());
        this.id = id;
    }
}
