/*
 * Requests the current user's information from the userInfo endpoint and passes the parsed
 * UserInfoApiResponse on to an ApiCallback. request builds a Retrofit client with the encrypting
 * converter, creates the private Api proxy and enqueues the call, returning at once. Both callback
 * methods report the request through ApiUtils; replies then go to checkResponse, and failures go
 * to failedCallback with the throwable's message.
 */
package com.pribetor.ouhe.apis.userInfo;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 获取用户信息 Api
 */

public class UserInfoAPi {

    /**
     * The raw ApiCallback means the payload type is not checked at compile time.
     */
    public static void request(UserInfoApiRequest userInfoApiRequest, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        api.request(userInfoApiRequest).enqueue(new Callback<UserInfoApiResponse>() {
            // Called for every HTTP reply, error status codes included; no status check happens
            // before checkResponse.
            @Override
            public void onResponse(Call<UserInfoApiResponse> call, Response<UserInfoApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<UserInfoApiResponse> call, Throwable throwable) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, throwable.getMessage());
            }
        });
    }

    private interface Api {
        @POST("userInfo")
        Call<UserInfoApiResponse> request(@Body UserInfoApiRequest api);
    }
}
