/*
 * Posts a match number to the server's triangle endpoint and delivers the parsed TriangleResponse
 * through an ApiCallback. request builds a Retrofit client with the encrypting converter, creates
 * the private Api proxy and enqueues the call, so it returns before any reply arrives. Both
 * callback methods report the request through ApiUtils; replies then go to checkResponse and
 * failures go straight to failedCallback.
 */
package com.pribetor.ouhe.apis.triangle;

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
 * Triangle Api
 */

public class TriangleApi {

    /**
     * The callback is a raw ApiCallback, so the payload type it receives is not checked at compile
     * time.
     */
    public static void request(TriangleRequest triangleRequest, final ApiCallback apiCallback) {
        // Built anew on each call; no client or proxy is kept between requests.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        api.request(triangleRequest).enqueue(new Callback<TriangleResponse>() {
            @Override
            public void onResponse(Call<TriangleResponse> call, Response<TriangleResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            // Covers transport errors and converter exceptions; the first argument to
            // failedCallback is null here.
            @Override
            public void onFailure(Call<TriangleResponse> call, Throwable throwable) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, throwable.getMessage());
            }
        });
    }

    private interface Api {
        @POST("triangle")
        Call<TriangleResponse> request(@Body TriangleRequest api);
    }
}
