package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * One page of the triangle list of a type; page is the paging key, from 0.
 */
public class HuangJinZhiZhenApiRequest extends ApiRequest {

    private int type;
    private Integer page;
    private int size;

    public HuangJinZhiZhenApiRequest(int type, Integer page, int size) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
        this.page = page;
        this.size = size;
    }
}
