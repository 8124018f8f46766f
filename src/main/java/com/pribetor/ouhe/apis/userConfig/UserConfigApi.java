/*
 * Fetches the user's configuration from the userConfig endpoint and delivers the reply, parsed as
 * CommonArryResponse, to an ApiCallback. request builds a Retrofit client with the encrypting
 * converter, creates the private Api proxy and enqueues the call without waiting for it. Both
 * callback methods report the request through ApiUtils; replies then go to checkResponse, and
 * failures go to failedCallback with the throwable's message.
 */
package com.pribetor.ouhe.apis.userConfig;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.apis.CommonArryResponse;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户配置中心 Api
 */

public class UserConfigApi {

    /**
     * Takes the base ApiRequest type, so the signature requires no endpoint-specific fields; the
     * callback is raw, so its payload type is not checked at compile time.
     */
    public static void request(ApiRequest modifyApiRequest, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        api.request(modifyApiRequest).enqueue(new Callback<CommonArryResponse>() {
            @Override
            public void onResponse(Call<CommonArryResponse> call, Response<CommonArryResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            // Triggered by transport errors or converter exceptions, not by HTTP error codes,
            // which arrive in onResponse.
            @Override
            public void onFailure(Call<CommonArryResponse> call, Throwable throwable) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, throwable.getMessage());
            }
        });
    }

    private interface Api {
        @POST("userConfig")
        Call<CommonArryResponse> request(@Body ApiRequest api);
    }
}
