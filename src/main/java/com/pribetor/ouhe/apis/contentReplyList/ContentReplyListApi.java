/*
 * Loads the replies to one content item by posting a ContentReplyListApiRequest to
 * contentReplyList on the community server. The reply is parsed as a ContentReplyListApiResponse.
 * The call is enqueued, so request returns at once. HTTP replies are passed to
 * ApiUtils.checkResponse together with apiCallback, and transport failures call failedCallback
 * with the throwable's message.
 */
package com.pribetor.ouhe.apis.contentReplyList;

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

public class ContentReplyListApi {
    private interface Api{
        /**
         * 请求Api
         */
        @POST("contentReplyList")
        Call<ContentReplyListApiResponse> request(@Body ContentReplyListApiRequest request);
    }
    public static void request(ContentReplyListApiRequest request, ApiCallback apiCallback){
        // Each call builds its own Retrofit client with the converter from
        // ApiEncryptConverterFactory. Retrofit rejects a base URL that does not end with a slash.
        new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build().create(Api.class).request(request).enqueue(new Callback<ContentReplyListApiResponse>() {
            // Retrofit calls onResponse for error statuses as well as successes, so checkResponse
            // receives both.
            @Override
            public void onResponse(Call<ContentReplyListApiResponse> call, Response<ContentReplyListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ContentReplyListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }
}
