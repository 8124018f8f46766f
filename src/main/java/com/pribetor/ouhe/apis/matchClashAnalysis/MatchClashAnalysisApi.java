/*
 * Posts a clash-analysis request to the clashAnalysis path and hands the result to an ApiCallback
 * asynchronously. The Retrofit client is rebuilt per call with the same base URL and converter as
 * the other APIs, and the body is parsed as a generic CommonResponse. Success and HTTP-error
 * responses both pass through ApiUtils reporting and then checkResponse.
 */
package com.pribetor.ouhe.apis.matchClashAnalysis;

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

public class MatchClashAnalysisApi {
    public static void request(MatchClashAnalysisApiRequest request, final ApiCallback apiCallback) {
        // Relative path "clashAnalysis" resolves against SERVER_URL; Retrofit rejects a base URL
        // whose path does not end with a slash.
        Api api = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build()
                .create(Api.class);

        api.request(request).enqueue(new Callback<CommonResponse>() {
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

                // Transport or parsing failure: the callback gets null as its first argument and
                // the throwable's message, which may itself be null.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("clashAnalysis")
        Call<CommonResponse> request(@Body MatchClashAnalysisApiRequest request);
    }
}
