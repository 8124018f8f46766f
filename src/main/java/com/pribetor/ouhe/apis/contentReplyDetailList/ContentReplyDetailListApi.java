/*
 * Loads replies beneath one reply layer by posting a ContentReplyDetailListApiRequest to
 * contentReplyDetailList on the community server. The reply is parsed as a
 * ContentReplyDetailListApiResponse. The static request method enqueues the call asynchronously.
 * HTTP replies go through ApiUtils.checkResponse to apiCallback, and transport errors reach
 * failedCallback with the throwable's message.
 */
package com.pribetor.ouhe.apis.contentReplyDetailList;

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

public class ContentReplyDetailListApi {
    private interface Api{
        /**
         * 请求Api
         */
        @POST("contentReplyDetailList")
        Call<ContentReplyDetailListApiResponse> request(@Body ContentReplyDetailListApiRequest request);
    }
    public static void request(ContentReplyDetailListApiRequest request, ApiCallback apiCallback){
        // A new Retrofit client is built on each call, using the converter from
        // ApiEncryptConverterFactory. SERVER_COMMUNITY_URL must end with a slash for Retrofit to
        // accept it.
        new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build().create(Api.class).request(request).enqueue(new Callback<ContentReplyDetailListApiResponse>() {
            // Retrofit treats every HTTP reply as a response, so non-2xx statuses come here too
            // and are handed on to checkResponse.
            @Override
            public void onResponse(Call<ContentReplyDetailListApiResponse> call, Response<ContentReplyDetailListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ContentReplyDetailListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }
}
