/*
 * Sends a user-message request to the server and reports the outcome to an ApiCallback. request
 * builds a Retrofit client on the server base URL with the ApiEncryptConverterFactory converter,
 * POSTs the request object to the "userMessage" path and enqueues the call, so the result arrives
 * later through the callback.
 */
package com.pribetor.ouhe.apis.userMessage;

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

public class UserMessageAPi {

    private interface Api {
        @POST("userMessage")
        Call<ApiResponse> request(@Body UserMessageApiRequest request);
    }
    /**
     * A new Retrofit instance and proxy are built on every call, so nothing is cached between
     * requests.
     */
    public static void request(UserMessageApiRequest userMessageApiRequest, final ApiCallback apiCallback){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        UserMessageAPi.Api api = retrofit.create(UserMessageAPi.Api.class);
        Call<ApiResponse> call = api.request(userMessageApiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Both outcomes first log the request through ApiUtils; on a response,
                // checkResponse decides whether apiCallback gets its success or its failure
                // callback.
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // A transport failure has no error code, so null is passed, with the throwable's
                // message, which may itself be null.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }
}
