/*
 * Submits a gold payment to the main server and relays the outcome to an ApiCallback. The private
 * Api interface declares the plain ApiResponse as its reply type, so only a code and message come
 * back. request builds a fresh Retrofit client with ApiEncryptConverterFactory and enqueues the
 * POST. The callback that runs reports to ApiUtils before notifying apiCallback.
 */
package com.pribetor.ouhe.apis.goldPay;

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

public class GoldPayApi {
    public static void request(GoldPayApiRequest goldPayApiRequest, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<ApiResponse> call = api.request(goldPayApiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                // A non-2xx reply still lands here, and checkResponse decides which outcome the
                // callback gets.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // Failures with no HTTP reply pass only the throwable's message.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("goldPay")
        Call<ApiResponse> request(@Body GoldPayApiRequest goldPayApiRequest);
    }
}
