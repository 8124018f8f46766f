/*
 * Posts a password-reset request to the main server and reports the outcome through an ApiCallback
 * typed for User. request builds a Retrofit client with ApiEncryptConverterFactory as its only
 * converter, creates the public Api interface and enqueues the call. Retrofit then invokes exactly
 * one of onResponse or onFailure asynchronously.
 */
package com.pribetor.ouhe.apis.forgot_password;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ForgotPasswordApi {
    public static void request(ForgotPasswordApiRequest request, final ApiCallback<User> apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        ForgotPasswordApi.Api api = retrofit.create(ForgotPasswordApi.Api.class);

        Call<ForgotPasswordApiResponse> call = api.register(request);
        call.enqueue(new Callback<ForgotPasswordApiResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordApiResponse> call, Response<ForgotPasswordApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                // Every reply the server returns, HTTP errors included, lands here, and
                // checkResponse decides how apiCallback is told.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ForgotPasswordApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // Network and conversion failures end here, and only the throwable's message is
                // passed on.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    /**
     * Its method is named register but is bound to the resetPassword path.
     */
    public interface Api {
        @POST("resetPassword")
        Call<ForgotPasswordApiResponse> register(@Body ForgotPasswordApiRequest request);
    }
}
