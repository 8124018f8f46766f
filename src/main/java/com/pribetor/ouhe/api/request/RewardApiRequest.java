/*
 * All three fields are boxed, so a caller may pass null for any of them; the constructor stores
 * them unchecked and nothing alters them afterwards.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 打赏：对象 id、打赏类型和所选金额配置
 */
public class RewardApiRequest extends ApiRequest {

    private Long sourceId;
    private Integer type;
    private Integer payConfigId;

    public RewardApiRequest(Long sourceId, Integer type, Integer payConfigId) {
        super(ApiRequestService.getApiRequest());
        this.sourceId = sourceId;
        this.type = type;
        this.payConfigId = payConfigId;
    }
}
