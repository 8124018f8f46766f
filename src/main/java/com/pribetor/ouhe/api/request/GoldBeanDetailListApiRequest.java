/*
 * Page and size are boxed Integers set only in the constructor, so asking for another page needs a
 * new object.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class GoldBeanDetailListApiRequest extends ApiRequest {

    private Integer page;
    private Integer size;

    public GoldBeanDetailListApiRequest(Integer page, Integer size) {
        super(ApiRequestService.getApiRequest());
        this.page = page;
        this.size = size;
    }
}
