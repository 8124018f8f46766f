/*
 * Sends a delete-content request to the community server and reports the outcome through an
 * ApiCallback. request builds a Retrofit client and lets Retrofit implement the private Api
 * interface as a POST to deleteContent. It then enqueues the call, so it returns at once and the
 * reply arrives later in onResponse or onFailure.
 */
package com.pribetor.ouhe.apis.deleteContent;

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

public class DeleteContentApi {

    /**
     * A new Retrofit instance is built on every call, and nothing is kept between requests.
     */
    public static void request(DeleteContentApiRequest request, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
            .addConverterFactory(ApiEncryptConverterFactory.create())
            .build();
        Api api = retrofit.create(Api.class);
        Call<ApiResponse> call = api.request(request);
        call.enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Retrofit calls onResponse for any HTTP reply, error statuses included. Judging
                // the status is therefore left to checkResponse, which also receives the caller's
                // callback.
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {

        @POST("deleteContent")
        Call<ApiResponse> request(@Body DeleteContentApiRequest dto);
    }
}
