/*
 * Posts a PoissonDistributionRequest to the poissonDistribution path under
 * AlphaBallConstants.SERVER_URL and delivers the PoissonDistributionResponse. Each call builds a
 * Retrofit client with the ApiEncryptConverterFactory converter, queues the POST and returns. The
 * caller learns the outcome only through apiCallback: via ApiUtils.checkResponse on a reply, or
 * failedCallback on a transport error.
 */
package com.pribetor.ouhe.apis.poissonDistribution;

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

public class PoissonDistributionApi {

    public static void request(PoissonDistributionRequest poissonDistributionRequest, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).
                addConverterFactory(ApiEncryptConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);

        // 构建请求对象
        Call<PoissonDistributionResponse> call = api.request(poissonDistributionRequest);

        // 交给响应处理者
        call.enqueue(new Callback<PoissonDistributionResponse>() {

            @Override
            public void onResponse(Call<PoissonDistributionResponse> call, Response<PoissonDistributionResponse> response) {
                ApiUtils.tellRequest(call.request());
                // tellRequest comes before tellSuccess on replies and before tellFailed on
                // failures, so each outcome reports the sent request first.
                ApiUtils.tellSuccess(call.request(), response);

                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<PoissonDistributionResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);

                // 告诉调用者有错误
                apiCallback.failedCallback(null, t.getMessage());
            }
        });

    }

    private interface Api {
        @POST("poissonDistribution")
        Call<PoissonDistributionResponse> request(@Body PoissonDistributionRequest poissonDistributionRequest);
    }
}
