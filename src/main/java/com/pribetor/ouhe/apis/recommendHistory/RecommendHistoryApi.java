/*
 * Fetches a list of RecommendHistoryItemModel entries with a POST to recommendHistory on the main
 * server URL rather than the community one. Each call builds a fresh Retrofit client with the
 * encrypting converter and enqueues the request asynchronously. On a response, it logs the call
 * and lets ApiUtils.checkResponse pass the result to the callback, which is typed to that list.
 */
package com.pribetor.ouhe.apis.recommendHistory;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.models.RecommendHistoryItemModel;
import com.pribetor.ouhe.utils.ApiUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class RecommendHistoryApi {
    public static void request(final RecommendHistoryApiRequest request, final ApiCallback<List<RecommendHistoryItemModel>> apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<RecommendHistoryApiResponse> apiCall = api.request(request);
        apiCall.enqueue(new Callback<RecommendHistoryApiResponse>() {
            @Override
            public void onResponse(Call<RecommendHistoryApiResponse> call, Response<RecommendHistoryApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<RecommendHistoryApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // Unlike the post APIs, this ignores the throwable: callers always receive this
                // fixed message, whatever the network cause was, and the cause is not passed to
                // the failure log either.
                apiCallback.failedCallback(null, "获取盘口提点历史信息失败");
            }
        });
    }

    private interface Api {
        @POST("recommendHistory")
        Call<RecommendHistoryApiResponse> request(@Body RecommendHistoryApiRequest recommendHistoryApiRequest);
    }
}
