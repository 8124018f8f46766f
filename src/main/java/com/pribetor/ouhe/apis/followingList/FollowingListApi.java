/*
 * Sends a page request for the followed list to the community server and reports the outcome
 * through an ApiCallback. request builds a Retrofit client whose only converter is
 * ApiEncryptConverterFactory, binds the private Api interface to it and enqueues one POST of
 * FollowingListApiRequest. The reply arrives asynchronously in one of the two callbacks below.
 */
package com.pribetor.ouhe.apis.followingList;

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

public class FollowingListApi {
    public static void request(FollowingListApiRequest followingListApiRequest, final ApiCallback apiCallback) {
        // A new client is built on every call, so nothing is shared between requests. Retrofit
        // rejects a base URL that does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<FollowingListApiResponse> call = api.request(followingListApiRequest);
        call.enqueue(new Callback<FollowingListApiResponse>() {
            @Override
            public void onResponse(Call<FollowingListApiResponse> call, Response<FollowingListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                // This is the only place apiCallback sees a reply. checkResponse decides what
                // counts as success, since HTTP error statuses also land here.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<FollowingListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("followingList")
        Call<FollowingListApiResponse> request(@Body FollowingListApiRequest followingListApiRequest);
    }
}
