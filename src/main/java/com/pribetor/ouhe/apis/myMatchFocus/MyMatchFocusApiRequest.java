/*
 * Request body for the myMatchFocus call. It adds no fields and carries only the common fields
 * from ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.myMatchFocus;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 我的关注比赛请求
 *
 */
public class MyMatchFocusApiRequest extends ApiRequest{


    public MyMatchFocusApiRequest(){
        super(ApiRequestService.getApiRequest());
    }

}
