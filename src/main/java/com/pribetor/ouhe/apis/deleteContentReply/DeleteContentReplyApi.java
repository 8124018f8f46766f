/*
 * Sends a delete-reply request to the community server and hands the result to an ApiCallback.
 * request creates a Retrofit client and has Retrofit back the private Api interface with a POST to
 * deleteContentReply. It enqueues the call, so it returns before any reply, and the outcome later
 * lands in onResponse or onFailure.
 */
package com.pribetor.ouhe.apis.deleteContentReply;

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

public class DeleteContentReplyApi {

    public static void request(DeleteContentReplyApiRequest request, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
            .addConverterFactory(ApiEncryptConverterFactory.create())
            .build();
        Api api = retrofit.create(Api.class);
        Call<ApiResponse> call = api.request(request);
        call.enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Network errors and conversion exceptions arrive here. The caller gets a null
                // first argument and the throwable's message, which may itself be null.
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {

        @POST("deleteContentReply")
        Call<ApiResponse> request(@Body DeleteContentReplyApiRequest dto);
    }
}
