/*
 * Loads the list of followed content from the community server. request builds a new Retrofit
 * client, posts the FollowingContentListApiRequest to followingContentList through the private Api
 * interface and enqueues it, so results arrive asynchronously. A reply of any HTTP status goes
 * through tellRequest and tellSuccess, then to checkResponse with the callback. A transport or
 * conversion failure goes through tellRequest and tellFailed, then to failedCallback with a null
 * first argument and the exception message.
 */
package com.pribetor.ouhe.apis.followingContentList;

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

public class FollowingContentListApi {

    public static void request(FollowingContentListApiRequest request, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<FollowingContentListApiResponse> call = api.request(request);
        call.enqueue(new Callback<FollowingContentListApiResponse>() {

            @Override
            public void onResponse(Call<FollowingContentListApiResponse> call, Response<FollowingContentListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<FollowingContentListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    /**
     * The relative path resolves against SERVER_COMMUNITY_URL, which Retrofit requires to end with
     * a slash.
     */
    private interface Api {
        @POST("followingContentList")
        Call<FollowingContentListApiResponse> request(@Body FollowingContentListApiRequest dto);
    }
}
