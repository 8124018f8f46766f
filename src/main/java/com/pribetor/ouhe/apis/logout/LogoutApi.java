/*
 * Posts to the logout endpoint with only the common request fields in the body. Unlike the other
 * calls, the body is built inside request from ApiRequestService.getApiRequest(), so callers pass
 * only the callback. A new Retrofit client with the encrypting converter is made on each call and
 * the POST is enqueued. Replies are logged through ApiUtils and settled by checkResponse. Failures
 * are logged and then reported with null and the exception's message.
 */
package com.pribetor.ouhe.apis.logout;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LogoutApi {

    private interface Api {

        @POST("logout")
        Call<ApiResponse> request(@Body ApiRequest apiRequest);

    }

    public static void request(final ApiCallback apiCallback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).addConverterFactory(ApiEncryptConverterFactory.create()); //跟换为我们自己的Factory
        Retrofit retrofit = builder.build();
        Api api = retrofit.create(Api.class);
        Call<ApiResponse> call = api.request(ApiRequestService.getApiRequest());
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable e) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, e.getMessage());
            }
        });
    }
}
