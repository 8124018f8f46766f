/*
 * Fetches one community content item by posting a ContentDetailApiRequest to contentDetail on the
 * community server. The reply is parsed as a ContentDetailApiResponse. The static request method
 * enqueues the call asynchronously. Replies of any HTTP status go through ApiUtils.checkResponse
 * to apiCallback, and transport failures reach failedCallback.
 */
package com.pribetor.ouhe.apis.contentDetail;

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

public class ContentDetailApi {
    private interface Api{
        /**
         * 请求Api
         */
        @POST("contentDetail")
        Call<ContentDetailApiResponse> request(@Body ContentDetailApiRequest request);
    }
    public static void request(ContentDetailApiRequest request, ApiCallback apiCallback){
        // The client is rebuilt on every call with the body converter from
        // ApiEncryptConverterFactory, and Retrofit needs the base URL to end with a slash.
        new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build().create(Api.class).request(request).enqueue(new Callback<ContentDetailApiResponse>() {
            @Override
            public void onResponse(Call<ContentDetailApiResponse> call, Response<ContentDetailApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ContentDetailApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // Here a fixed text is passed in place of the throwable's message, so the caller
                // does not receive the cause of the failure.
                apiCallback.failedCallback(null, "修改用户信息失败");
            }
        });
    }
}
