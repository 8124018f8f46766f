/*
 * Posts a mobile number and a type to the captcha endpoint and passes the outcome to an
 * ApiCallback without blocking. request builds a Retrofit client against SERVER_URL and lets
 * Retrofit implement the private Api interface. Once the call is enqueued, one callback method
 * later logs the request with ApiUtils and forwards either the checked response or the failure
 * message.
 */
package com.pribetor.ouhe.apis.captcha;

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

public class CaptchaApi {
    private interface Api {
        /**
         * The relative path captcha is appended to SERVER_URL, and the body is written by the
         * configured converter factory.
         */
        @POST("captcha")
        Call<CaptchaApiResponse> request(@Body CaptchaApiRequest request);
    }

    public static void request(final CaptchaApiRequest request, final ApiCallback apiCallback) {

        // A new Retrofit instance is made on every request, each with the same base URL and
        // converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<CaptchaApiResponse> call =
                api.request(request);
        // Runs in the background; the method returns before the server replies.
        call.enqueue(new Callback<CaptchaApiResponse>() {
            // Non-success HTTP statuses also come through here, so the check in
            // ApiUtils.checkResponse decides success or failure.
            @Override
            public void onResponse
                    (Call<CaptchaApiResponse> call,
                     Response<CaptchaApiResponse> response) {

                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);

            }

            // Network errors and conversion failures end up here, with a null first argument and a
            // message that may itself be null.
            @Override
            public void onFailure(Call<CaptchaApiResponse> call,
                                  Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

}
