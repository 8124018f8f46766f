/*
 * Sends an ApiRequest to the community server's userInfo endpoint and returns the result through
 * an ApiCallback. The static request method builds a Retrofit client and enqueues the call so it
 * runs asynchronously. The anonymous Callback passes each HTTP reply to ApiUtils.checkResponse.
 * Transport failures go to apiCallback.failedCallback with the throwable's message.
 */
package com.pribetor.ouhe.apis.communityUserInfo;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.apis.CommonResponse;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class CommunityUserInfoApi {
    private interface Api{
        /**
         * 请求Api
         */
        @POST("userInfo")
        Call<CommonResponse> request(@Body ApiRequest request);
    }
    public static void request(ApiRequest request, ApiCallback apiCallback){
        // A new Retrofit instance is built on every call. Retrofit requires SERVER_COMMUNITY_URL
        // to end with a slash, so that "userInfo" resolves beneath it.
        new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build().create(Api.class).request(request).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Retrofit calls onResponse for any HTTP reply, including error statuses, so those
                // also reach ApiUtils.checkResponse together with apiCallback.
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }
}
