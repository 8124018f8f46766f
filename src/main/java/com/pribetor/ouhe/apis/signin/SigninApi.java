/*
 * Posts a sign-in request to the server and routes the reply to an ApiCallback typed to SignModel.
 * request builds a Retrofit client with the encrypting converter, creates the private Api proxy
 * and enqueues the call. Each callback method first reports the request through ApiUtils, then
 * either lets checkResponse handle the reply or hands the failure to the callback.
 */
package com.pribetor.ouhe.apis.signin;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.models.SignModel;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 签到 API
 */

public class SigninApi {

    public static void request(SigninApiRequest signinApiRequest, final ApiCallback<SignModel> apiCallback) {
        // A new client is built on every call, so nothing is shared between requests; Retrofit
        // rejects a base URL whose path does not end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        api.request(signinApiRequest).enqueue(new Callback<SigninApiResponse>() {
            // Runs for any HTTP reply, including non-2xx status codes; nothing here inspects the
            // status before checkResponse.
            @Override
            public void onResponse(Call<SigninApiResponse> call, Response<SigninApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            // Runs when no reply arrives or when encoding or decoding throws; getMessage may
            // return null.
            @Override
            public void onFailure(Call<SigninApiResponse> call, Throwable throwable) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, throwable.getMessage());
            }
        });
    }

    private interface Api {
        @POST("signin")
        Call<SigninApiResponse> request(@Body SigninApiRequest api);
    }
}
