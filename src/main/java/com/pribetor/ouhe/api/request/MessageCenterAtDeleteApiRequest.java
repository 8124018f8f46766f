/*
 * Carries a fastjson JSONArray of ids for the MessageCenterAt delete request. The array is stored
 * as passed and can be replaced through setIds.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;
import com.alibaba.fastjson.JSONArray;

public class MessageCenterAtDeleteApiRequest extends ApiRequest {
    private JSONArray ids;

    public MessageCenterAtDeleteApiRequest(JSONArray ids) {
        super(ApiRequestService.getApiRequest());
        this.ids = ids;
    }

    public JSONArray getIds() {
        return ids;
    }

    public void setIds(JSONArray ids) {
        this.ids = ids;
    }






}
