/*
 * Wraps one content string, stored as passed; nothing here trims it, checks its length or rejects
 * null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 用户留言
 */
public class UserMessageApiRequest extends ApiRequest {

    private String content;

    public UserMessageApiRequest(String content) {
        super(ApiRequestService.getApiRequest());
        this.content = content;
    }
}
