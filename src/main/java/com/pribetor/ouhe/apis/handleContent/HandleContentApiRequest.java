/*
 * Request body for the content-handling call: the base ApiRequest taken from ApiRequestService
 * plus the reported content id, a type code and a memo, each read back through a getter.
 */
package com.pribetor.ouhe.apis.handleContent;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 处理内容举报接口
 */
public class HandleContentApiRequest extends ApiRequest {

    // 被举报的内容
    private Long contentId;
    // 举报类型
    private Integer type;
    // 备注
    private String memo;

    public HandleContentApiRequest(Long contentId, Integer type, String memo) {
        // The base fields are set up before the three values are stored; none of them is checked,
        // so null is accepted.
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

    @Override
    public String toString() {
        return "HandleContentApiRequest{" +
                "contentId=" + contentId +
                ", type=" + type +
                ", memo='" + memo + '\'' +
                '}';
    }
}
