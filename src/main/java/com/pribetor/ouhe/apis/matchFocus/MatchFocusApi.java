/*
 * Sends a match-focus request and reports the outcome to an ApiCallback without waiting. request
 * creates a Retrofit proxy of the private Api interface and enqueues a POST to matchFocus. The
 * reply is parsed as the plain ApiResponse, so only its common fields reach checkResponse.
 */
package com.pribetor.ouhe.apis.matchFocus;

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

public class MatchFocusApi {
    public static void request(MatchFocusApiRequest request, final ApiCallback apiCallback) {
        Api api = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build()
                .create(Api.class);

        // enqueue returns immediately; exactly one of the two methods runs later.
        api.request(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);

                // Runs for every HTTP status, so checkResponse is what separates success from an
                // error reply.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);

                // No response exists on this path, hence the null first argument; t.getMessage()
                // may be null.
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("matchFocus")
        Call<ApiResponse> request(@Body MatchFocusApiRequest request);
    }
}
