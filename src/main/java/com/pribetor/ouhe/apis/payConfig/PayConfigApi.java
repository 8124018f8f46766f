/*
 * Posts a base ApiRequest to the payConfig path and returns the parsed PayConfigResponse through
 * an ApiCallback. Each call builds its own Retrofit client and enqueues the request
 * asynchronously. The request is logged in both branches. A reply then passes through
 * ApiUtils.checkResponse, while a failure to get one calls failedCallback with a null response and
 * the error message.
 */
package com.pribetor.ouhe.apis.payConfig;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PayConfigApi {

    public static void request(ApiRequest apiRequest, ApiCallback apiCallback) {
        // The encrypt converter factory is the only converter, so it serializes the body and
        // parses the payConfig reply.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<PayConfigResponse> call = api.request(apiRequest);
        call.enqueue(new Callback<PayConfigResponse>() {
            @Override
            public void onResponse(Call<PayConfigResponse> call, Response<PayConfigResponse> response) {
                // log
                ApiUtils.tellRequest(call.request());
                // Retrofit delivers non-2xx replies here as well, so checkResponse is the place
                // where errors are told apart.
                ApiUtils.tellSuccess(call.request(), response);
                // 回调
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<PayConfigResponse> call, Throwable t) {
                // log
                ApiUtils.tellRequest(call.request());
                // No response exists on this path, so null is logged and passed on.
                ApiUtils.tellFailed(call.request(), null);
                // 回调
                apiCallback.failedCallback(null, t.getMessage());
            }
        });

    }

    private interface Api {
        @POST("payConfig")
        Call<PayConfigResponse> request(@Body ApiRequest apiRequest);
    }
}
