/*
 * Posts a followers-list request to the followersList path of the community server, parses the
 * reply as a CommonArryResponse and reports it through an ApiCallback. request builds a fresh
 * Retrofit client each time and enqueues the call asynchronously.
 */
package com.pribetor.ouhe.apis.myFans;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.CommonArryResponse;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 我的粉丝列表Api
 *
 */
public class MyFansListApi {


    private interface  Api {
        /**
         * The path followersList is resolved against SERVER_COMMUNITY_URL, and
         * MyFansListApiRequest is serialized as the body.
         */
        @POST("followersList")
        Call<CommonArryResponse> request(@Body MyFansListApiRequest request);
    }

    public static void request(final MyFansListApiRequest request,final ApiCallback apiCallback){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<CommonArryResponse> call = api.request(request);

        call.enqueue(new Callback<CommonArryResponse>() {
            // Called for any HTTP status. Logging happens before ApiUtils.checkResponse gets the
            // response and the caller's callback.
            @Override
            public void onResponse(Call<CommonArryResponse> call, Response<CommonArryResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response,apiCallback);
            }

            // Reached when there is no usable reply, such as after a network error. The callback
            // receives t.getMessage(), which can be null.
            @Override
            public void onFailure(Call<CommonArryResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });


    }

}
