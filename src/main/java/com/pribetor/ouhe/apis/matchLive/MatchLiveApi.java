/*
 * Posts a live match request to the "matchLive" path and reports the result to an ApiCallback
 * without blocking the caller. A Retrofit client with the encrypting converter is built per call,
 * bound to the private Api interface, and the call is enqueued. Every HTTP reply is logged and
 * handed to ApiUtils.checkResponse. A transport or conversion failure is logged and sent directly
 * to failedCallback.
 */
package com.pribetor.ouhe.apis.matchLive;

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

public class MatchLiveApi {

    public static void request(MatchLiveApiRequest request, final ApiCallback apiCallback) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        final Call<MatchLiveApiResponse> call = api.request(request);

        call.enqueue(new Callback<MatchLiveApiResponse>() {

            @Override
            public void onResponse(Call<MatchLiveApiResponse> call, Response<MatchLiveApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<MatchLiveApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // The first argument is null because no response exists here; getMessage() itself
                // may be null for some throwables.
                apiCallback.failedCallback(null, t.getMessage());
            }

        });

    }


    private interface Api {

        @POST("matchLive")
        Call<MatchLiveApiResponse> request(@Body MatchLiveApiRequest request);

    }

}
