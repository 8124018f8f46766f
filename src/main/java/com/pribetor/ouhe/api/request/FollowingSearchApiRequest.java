/*
 * Holds the keyword exactly as passed; it is not trimmed or checked for empty, and has no setter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 在我的关注中按昵称搜索
 */
public class FollowingSearchApiRequest extends ApiRequest {

    private String keyword;

    public FollowingSearchApiRequest(String keyword) {
        super(ApiRequestService.getApiRequest());
        this.keyword = keyword;
    }
}
