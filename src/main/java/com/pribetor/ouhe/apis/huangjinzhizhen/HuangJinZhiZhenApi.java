/*
 * Posts a HuangJinZhiZhenApiRequest to the triangleList endpoint on the main server and delivers
 * the CommonArryResponse reply through an ApiCallback. request builds a Retrofit client with
 * ApiEncryptConverterFactory, creates the proxy from the private Api interface and enqueues the
 * call, so the callback runs after request has returned. Both outcomes log the request first. A
 * reply is then logged and passed to ApiUtils.checkResponse, while a transport error is logged and
 * reported via failedCallback.
 */
package com.pribetor.ouhe.apis.huangjinzhizhen;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.CommonArryResponse;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 足彩->黄金指针->以盘口为准接口
 */
public class HuangJinZhiZhenApi {

    public static void request(HuangJinZhiZhenApiRequest request, ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        retrofit.create(HuangJinZhiZhenApi.Api.class)
                .request(request)
                .enqueue(new Callback<CommonArryResponse>() {
                    @Override
                    public void onResponse(Call<CommonArryResponse> call, Response<CommonArryResponse> response) {
                        ApiUtils.tellRequest(call.request());
                        ApiUtils.tellSuccess(call.request(), response);
                        // Non-2xx replies also arrive here, so checkResponse makes the
                        // success-or-failure decision.
                        ApiUtils.checkResponse(response, apiCallback);
                    }

                    @Override
                    public void onFailure(Call<CommonArryResponse> call, Throwable e) {
                        ApiUtils.tellRequest(call.request());
                        ApiUtils.tellFailed(call.request(), null);
                        apiCallback.failedCallback(null, e.getMessage());
                    }
                });
    }

    private interface Api {
        @POST("triangleList")
        Call<CommonArryResponse> request(@Body HuangJinZhiZhenApiRequest request);
    }
}
