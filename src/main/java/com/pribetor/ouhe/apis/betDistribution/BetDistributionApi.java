/*
 * Posts a BetDistributionApiRequest to the betDistribution endpoint and reports the result through
 * an ApiCallback without blocking. request builds a fresh Retrofit client with the encrypting
 * converter, creates the private Api proxy and enqueues the call. A received response is logged
 * and passed to ApiUtils.checkResponse, while a transport failure is logged with
 * ApiUtils.tellFailed and forwarded to failedCallback with the throwable's message.
 */
package com.pribetor.ouhe.apis.betDistribution;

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

public class BetDistributionApi {

    /**
     * Takes an ApiCallback without a type argument, so the result type is not checked at compile
     * time.
     */
    public static void request(BetDistributionApiRequest request, ApiCallback apiCallback){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<BetDistributionApiResponse> call = api.request(request);
        call.enqueue(new Callback<BetDistributionApiResponse>() {
            @Override
            public void onResponse(Call<BetDistributionApiResponse> call, Response<BetDistributionApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(),response);
                ApiUtils.checkResponse(response,apiCallback);
            }

            @Override
            public void onFailure(Call<BetDistributionApiResponse> call, Throwable t) {
                ApiUtils.tellFailed(call.request(),null);
                apiCallback.failedCallback(null,t.getMessage());
            }
        });
    }

    private interface Api{
        @POST("betDistribution")
        Call<BetDistributionApiResponse> request(@Body BetDistributionApiRequest request);
    }
}
