/*
 * Sends a match lineup request as a POST to the "matchLineup" path under the server URL and
 * delivers the outcome to an ApiCallback. request builds a Retrofit client with the encrypting
 * converter, creates a call through the private Api interface and enqueues it. It therefore
 * returns at once, and the result arrives later in one of two callbacks. Both callbacks log the
 * request first.
 */
package com.pribetor.ouhe.apis.matchLineup;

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

public class MatchLineupApi {

    public static void request(MatchLineupApiRequest request, final ApiCallback apiCallback) {

        // A fresh Retrofit client is built on every call, so no client state carries over between
        // requests; Retrofit refuses a base URL that does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        final Call<MatchLineupApiResponse> call = api.request(request);

        call.enqueue(new Callback<MatchLineupApiResponse>() {

            @Override
            public void onResponse(Call<MatchLineupApiResponse> call, Response<MatchLineupApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                // onResponse also fires for HTTP error statuses, so checkResponse decides whether
                // this counts as success.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<MatchLineupApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }

        });

    }


    private interface Api {

        @POST("matchLineup")
        Call<MatchLineupApiResponse> request(@Body MatchLineupApiRequest request);

    }

}
