/*
 * Sends a content-handling request as an asynchronous POST to the community server and hands the
 * outcome to an ApiCallback. The static request method builds a Retrofit client that uses
 * ApiEncryptConverterFactory for bodies, creates a proxy from the private Api interface and
 * enqueues the call. Both callbacks log the request first. A reply is then logged and passed to
 * ApiUtils.checkResponse, while a transport error is logged and reported through failedCallback.
 */
package com.pribetor.ouhe.apis.handleContent;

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

public class HandleContentApi {

    public static void request(HandleContentApiRequest request, ApiCallback apiCallback) {
        // A new Retrofit client is built on every call to request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        retrofit.create(HandleContentApi.Api.class)
                .request(request)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // Retrofit calls onResponse for any HTTP reply, error statuses included,
                        // so checkResponse decides between success and failure, not this method.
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

    private interface Api {
        @POST("handleContent")
        Call<ApiResponse> request(@Body HandleContentApiRequest request);
    }
}
