/*
 * Request body listing the note ids to delete, held as a fastjson JSONArray beside the shared
 * fields taken from ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.messageCenterDelete;

import com.pribetor.ouhe.apis.ApiRequest;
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

    /**
     * The ids can be replaced after construction, so whatever array is set last before the call is
     * enqueued is the one sent.
     */
    public void setUserNoteIds(JSONArray userNoteIds) {
        this.userNoteIds = userNoteIds;
    }

    @Override
    public String toString() {
        // Prints only the id array; the inherited request fields are not included.
        return "MessageCenterDeleteApiRequest{" +
                "userNoteIds=" + userNoteIds +
                '}';
    }
}
