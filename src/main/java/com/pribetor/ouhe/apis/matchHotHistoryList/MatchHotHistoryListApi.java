/*
 * Fetches a page of the hot-match history list and delivers it to an ApiCallback asynchronously.
 * Each call builds a Retrofit client for SERVER_URL with the ApiEncryptConverterFactory converter
 * and POSTs the page request to matchHotListHistory. The typed response goes through ApiUtils
 * reporting and checkResponse; failures call failedCallback directly.
 */
package com.pribetor.ouhe.apis.matchHotHistoryList;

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

public class MatchHotHistoryListApi {
    public static void request(final MatchHotHistoryListApiRequest request, final ApiCallback apiCallback) {
        Api api = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build().create(Api.class);

        // The call is queued, not run, here; the anonymous callback below receives the result.
        api.request(request).enqueue(new Callback<MatchHotHistoryListApiResponse>() {
            @Override
            public void onResponse(Call<MatchHotHistoryListApiResponse> call, Response<MatchHotHistoryListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);

                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<MatchHotHistoryListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);

                // Network or conversion errors end here with a null first argument and a message
                // that may be null.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("matchHotListHistory")
        Call<MatchHotHistoryListApiResponse> request(@Body MatchHotHistoryListApiRequest request);
    }
}
