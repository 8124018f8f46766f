/*
 * Asks the main server for gold payment configuration and relays the reply to an ApiCallback. The
 * reply type is CommonResponse, which the callbacks pass on without reading. request builds a new
 * Retrofit client with ApiEncryptConverterFactory as the only converter, creates the private Api
 * interface and enqueues a single POST to goldPayConfig.
 */
package com.pribetor.ouhe.apis.goldPayConfig;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.CommonResponse;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class GoldPayConfigApi {
    public static void request(GoldPayConfigApiRequest request, final ApiCallback apiCallback) {
        // The client is built on each call, so nothing is kept between requests, at the cost of a
        // new Retrofit instance every time.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<CommonResponse> call = api.request(request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // Only the throwable's message reaches the callback; the exception itself is not
                // passed on.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("goldPayConfig")
        Call<CommonResponse> request(@Body GoldPayConfigApiRequest request);
    }
}
