/*
 * Fetches a page of the current hot-match list and hands the result to an ApiCallback without
 * blocking. request builds a fresh Retrofit client, creates the private Api proxy and enqueues a
 * POST to matchHotList. HTTP responses of any status go through ApiUtils reporting and
 * checkResponse; transport failures call failedCallback.
 */
package com.pribetor.ouhe.apis.matchHotList;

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

public class MatchHotListApi {
    public static void request(final MatchHotListApiRequest request, final ApiCallback apiCallback) {
        // Built anew for each request, so nothing is cached between calls.
        Api api = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build()
                .create(Api.class);

        api.request(request).enqueue(new Callback<MatchHotListApiResponse>() {
            @Override
            public void onResponse(Call<MatchHotListApiResponse> call, Response<MatchHotListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);

                // Reached for error statuses too, which is why the response is passed on to
                // checkResponse rather than read directly.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<MatchHotListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);

                // Failure carries no response, so null is passed; t.getMessage() can be null.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("matchHotList")
        Call<MatchHotListApiResponse> request(@Body MatchHotListApiRequest request);
    }
}
