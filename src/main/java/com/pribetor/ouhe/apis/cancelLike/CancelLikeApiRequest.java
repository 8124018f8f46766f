/*
 * Request body for cancelLike, naming the content and its type on top of the shared fields from
 * ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.cancelLike;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class CancelLikeApiRequest extends ApiRequest {

    //内容id
    private Long contentId;
    //取消点赞内容类型
    private Integer type;

    /**
     * Both arguments are boxed and stored without checks, so null is accepted.
     */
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
    /**
     * Prints both fields for logging: contentId 42 and type 1 give
     * CancelLikeApiRequest{contentId=42, type=1}, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "CancelLikeApiRequest{" +
                "contentId=" + contentId +
                ", type=" + type +
                '}';
    }
}
