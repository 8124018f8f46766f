/*
 * Posts a PopularityDistributionApiRequest, which carries a matchId, to the popularityDistribution
 * path under AlphaBallConstants.SERVER_URL. It delivers the PopularityDistributionApiResponse
 * through an ApiCallback. Every call builds a Retrofit client with the ApiEncryptConverterFactory
 * converter and queues the POST, so request returns before any callback fires.
 */
package com.pribetor.ouhe.apis.popularityDistribution;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PopularityDistributionApi {

    public static void request(PopularityDistributionApiRequest analysisDetailApiRequest, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).
                addConverterFactory(ApiEncryptConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);

        // 构建请求对象
        Call<PopularityDistributionApiResponse> call = api.request(analysisDetailApiRequest);

        // 交给响应处理者
        call.enqueue(new Callback<PopularityDistributionApiResponse>() {

            @Override
            public void onResponse(Call<PopularityDistributionApiResponse> call, Response<PopularityDistributionApiResponse> response) {

                ApiUtils.tellRequest(call.request());

                ApiUtils.tellSuccess(call.request(), response);

                // checkResponse receives both the response and apiCallback, which makes it the
                // only path in this method from a reply to the caller.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<PopularityDistributionApiResponse> call, Throwable t) {

                ApiUtils.tellRequest(call.request());

                ApiUtils.tellFailed(call.request(), null);

                // 告诉调用者有错误
                apiCallback.failedCallback(null, t.getMessage());
            }
        });

    }

    private interface Api {
        @POST("popularityDistribution")
        Call<PopularityDistributionApiResponse> request(@Body PopularityDistributionApiRequest analysisDetailApiRequest);
    }
}
