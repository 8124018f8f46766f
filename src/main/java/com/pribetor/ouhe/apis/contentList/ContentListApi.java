/*
 * Loads a page of community content by posting a ContentListApiRequest to contentList on the
 * community server. The reply is parsed as a ContentListApiResponse. The call is enqueued, so
 * request returns at once and apiCallback is reached later. HTTP replies pass through
 * ApiUtils.checkResponse, while transport failures reach failedCallback with the throwable's
 * message.
 */
package com.pribetor.ouhe.apis.contentList;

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

public class ContentListApi {
    private interface Api{
        /**
         * 请求Api
         */
        @POST("contentList")
        Call<ContentListApiResponse> request(@Body ContentListApiRequest request);
    }
    public static void request(ContentListApiRequest request, ApiCallback apiCallback){
        // A fresh Retrofit client is built for each request. The converter from
        // ApiEncryptConverterFactory turns the request into the body and parses the reply.
        new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build().create(Api.class).request(request).enqueue(new Callback<ContentListApiResponse>() {
            // Error HTTP statuses arrive here too, not in onFailure, so checkResponse receives
            // them.
            @Override
            public void onResponse(Call<ContentListApiResponse> call, Response<ContentListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ContentListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }
}
