/*
 * Request body for deleteContent. Its inherited ApiRequest state comes from
 * ApiRequestService.getApiRequest(), and contentId holds the id sent with it.
 */
package com.pribetor.ouhe.apis.deleteContent;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class DeleteContentApiRequest extends ApiRequest {

    private Long contentId;

    public DeleteContentApiRequest(Long contentId) {
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;
    }

    public Long getContentId() {
        return contentId;
    }

    /**
     * Prints only contentId and leaves out the inherited fields.
     */
    @Override
    public String toString() {
        return "DeleteContentApiRequest{" +
            "contentId=" + contentId +
            '}';
    }
}
