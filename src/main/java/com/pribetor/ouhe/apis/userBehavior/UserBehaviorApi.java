/*
 * Sends a user behavior record to the userBehavior endpoint and expects only the base ApiResponse
 * back, with no payload. request builds a Retrofit client with the encrypting converter, creates
 * the Api proxy, obtains the Call and reports its request before enqueueing it. The asynchronous
 * callbacks report the request again through ApiUtils, then hand replies to checkResponse or pass
 * the failure message to failedCallback.
 */
package com.pribetor.ouhe.apis.userBehavior;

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

public class UserBehaviorApi {

    public static void request(UserBehaviorApiRequest apiRequest, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        // The Call is kept in a variable so its request can be reported before it is sent.
        Call<ApiResponse> call = api.request(apiRequest);
        // Each callback reports the request again, so a call that completes is reported twice.
        ApiUtils.tellRequest(call.request());
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            // Reached on transport errors or converter exceptions; throwable.getMessage() may be
            // null.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, throwable.getMessage());
            }
        });
    }

    private interface Api {
        @POST("userBehavior")
        Call<ApiResponse> request(@Body UserBehaviorApiRequest api);
    }
}
