/*
 * Sends a configuration change to the modifyUserConfig endpoint and reports the outcome to an
 * ApiCallback; the reply is read as a plain ApiResponse with status and message only. request
 * builds a Retrofit client with the encrypting converter, creates the private Api proxy and
 * enqueues the UserConfigModifyRequest. Each callback reports the request through ApiUtils, then
 * passes replies to checkResponse and failures to failedCallback.
 */
package com.pribetor.ouhe.apis.userConfigModify;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 修改配置
 */

public class UserConfigModifyApi {

    public static void request(UserConfigModifyRequest modifyApiRequest, final ApiCallback apiCallback) {
        // A fresh client is built per call; SERVER_URL must end with a slash for Retrofit to
        // accept it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        api.request(modifyApiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            // Triggered by transport errors or converter exceptions, never by HTTP error codes;
            // the message may be null.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, throwable.getMessage());
            }
        });
    }

    private interface Api {
        @POST("modifyUserConfig")
        Call<ApiResponse> request(@Body UserConfigModifyRequest api);
    }
}
