/*
 * Sends a new post to the community server as a POST to postContent and reports the outcome
 * through the given ApiCallback. Each call to request builds a fresh Retrofit client with the
 * encrypting converter factory and enqueues the call, so it runs off the calling thread. Both
 * outcomes log the request first. A response then goes to ApiUtils.checkResponse, while a
 * transport failure goes straight to failedCallback.
 */
package com.pribetor.ouhe.apis.postContent;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PostContentApi {
    public static void request(final PostContentApiRequest request, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<ApiResponse> apiCall = api.request(request);
        apiCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // No response exists here, so the first argument is null, and the text is whatever
                // message the throwable carries, which can itself be null.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("postContent")
        Call<ApiResponse> request(@Body PostContentApiRequest postContentApiRequest);
    }
}
