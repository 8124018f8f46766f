/*
 * Posts a match-analysis request and reports the outcome to an ApiCallback without blocking the
 * caller. request builds a Retrofit client for AlphaBallConstants.SERVER_URL with the
 * ApiEncryptConverterFactory converter, creates the private Api proxy and enqueues the call.
 * Retrofit then invokes one of the two callback methods below.
 */
package com.pribetor.ouhe.apis.matchAnalysis;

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

public class MatchAnalysisApi {
    public static void request(MatchAnalysisApiRequest request, final ApiCallback apiCallback) {
        // A new Retrofit instance and proxy are built on every call, so no client state is shared
        // between requests.
        Api api = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build()
                .create(Api.class);

        api.request(request).enqueue(new Callback<MatchAnalysisApiResponse>() {
            @Override
            public void onResponse(Call<MatchAnalysisApiResponse> call, Response<MatchAnalysisApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);

                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<MatchAnalysisApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);

                // Reached on network or conversion errors, where no response exists; getMessage
                // may be null.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("matchAnalysis")
        Call<MatchAnalysisApiResponse> request(@Body MatchAnalysisApiRequest request);
    }
}
