/*
 * Carries one content string, stored unchecked in the constructor; empty or null text passes
 * through as given.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 专家认证申请内容
 */
public class ExpertReviewRequest extends ApiRequest {

    private String content;

    public ExpertReviewRequest(String content) {
        super(ApiRequestService.getApiRequest());
        this.content = content;
    }
}
