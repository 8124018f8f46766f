/*
 * Carries a fastjson JSONArray of user note ids for deleting message center entries. The array can
 * be replaced through setUserNoteIds.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;
import com.alibaba.fastjson.JSONArray;

public class MessageCenterDeleteApiRequest extends ApiRequest {
    private JSONArray userNoteIds;

    public MessageCenterDeleteApiRequest(JSONArray userNoteIds) {
        super(ApiRequestService.getApiRequest());
        this.userNoteIds = userNoteIds;
    }

    public JSONArray getUserNoteIds() {
        return userNoteIds;
    }

    public void setUserNoteIds(JSONArray userNoteIds) {
        this.userNoteIds = userNoteIds;
    }

    /**
     * Relies on JSONArray's own toString, so the ids appear as a JSON array literal, for example
     * userNoteIds=[1,2].
     */
    @Override
    public String toString() {
        return "MessageCenterDeleteApiRequest{" +
                "userNoteIds=" + userNoteIds +
                '}';
    }
}
