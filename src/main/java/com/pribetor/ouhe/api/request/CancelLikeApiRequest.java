/*
 * Request naming a Long content id and an Integer type, both set only in the constructor after
 * base setup. toString prints them unquoted, so a null field appears as the text null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class CancelLikeApiRequest extends ApiRequest {

    private Long contentId;
    private Integer type;

    public CancelLikeApiRequest(Long contentId, Integer type) {
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;
        this.type = type;
    }

    public Long getContentId() {
        return contentId;
    }

    public Integer getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CancelLikeApiRequest{" +
                "contentId=" + contentId +
                ", type=" + type +
                '}';
    }
}
