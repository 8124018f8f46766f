/*
 * Request body for contentDetail: the shared fields come from the ApiRequest that
 * ApiRequestService.getApiRequest() returns, plus the id of the content to fetch.
 */
package com.pribetor.ouhe.apis.contentDetail;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ContentDetailApiRequest extends ApiRequest {
    private Long contentId;

    public ContentDetailApiRequest(Long contentId) {
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;
    }

    public Long getContentId() {
        return contentId;
    }

    /**
     * Prints only contentId and leaves out the fields inherited from ApiRequest.
     */
    @Override
    public String toString() {
        return "ContentDetailApiRequest{" +
                "contentId=" + contentId +
                '}';
    }
}
