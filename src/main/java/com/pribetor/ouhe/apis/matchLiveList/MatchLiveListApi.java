/*
 * Fetches the live match list by posting to the "matchLiveList" path, returning immediately while
 * the result reaches the ApiCallback later. Each call builds its own Retrofit client with the
 * encrypting converter and enqueues a call created from the private Api interface. HTTP replies
 * are logged and passed to ApiUtils.checkResponse. Network or conversion failures are logged and
 * reported through failedCallback with the throwable's message.
 */
package com.pribetor.ouhe.apis.matchLiveList;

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

public class MatchLiveListApi {

    public static void request(MatchLiveListApiRequest request, final ApiCallback apiCallback) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        final Call<MatchLiveListApiResponse> call = api.request(request);

        call.enqueue(new Callback<MatchLiveListApiResponse>() {

            @Override
            public void onResponse(Call<MatchLiveListApiResponse> call, Response<MatchLiveListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                // Because error status codes also arrive here, success is decided inside
                // checkResponse.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<MatchLiveListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }

        });

    }


    private interface Api {

        @POST("matchLiveList")
        Call<MatchLiveListApiResponse> request(@Body MatchLiveListApiRequest request);

    }

}
