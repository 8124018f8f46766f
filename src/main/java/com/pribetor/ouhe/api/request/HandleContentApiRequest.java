/*
 * Carries a content id, an integer type code and a free-text memo for an action on a content item.
 * All three are fixed at construction and read through getters.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class HandleContentApiRequest extends ApiRequest {
    private Long contentId;
    private Integer type;
    private String memo;

    public HandleContentApiRequest(Long contentId, Integer type, String memo) {
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;
        this.type = type;
        this.memo = memo;
    }

    public Long getContentId() {
        return contentId;
    }

    public Integer getType() {
        return type;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Wraps memo in single quotes, so an empty memo shows as '' and a null one shows as 'null'.
     */
    @Override
    public String toString() {
        return "HandleContentApiRequest{" +
                "contentId=" + contentId +
                ", type=" + type +
                ", memo='" + memo + '\'' +
                '}';
    }
}
