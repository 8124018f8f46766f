/*
 * Posts a plain ApiRequest to the betDistributionList endpoint and delivers a list of distribution
 * models through an ApiCallback asynchronously. request builds a new Retrofit client with the
 * encrypting converter, obtains the private Api proxy and enqueues the call. On a response it logs
 * the request and outcome and defers to ApiUtils.checkResponse; on failure it logs via tellFailed
 * and calls failedCallback with null and the throwable's message.
 */
package com.pribetor.ouhe.apis.betDistributionList;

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

public class BetDistributionListApi {

    /**
     * Accepts the base ApiRequest, since no subclass with extra fields is used for this endpoint.
     */
    public static void request(ApiRequest request, ApiCallback apiCallback){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<BetDistributionListApiResponse> call = api.request(request);
        call.enqueue(new Callback<BetDistributionListApiResponse>() {
            @Override
            public void onResponse(Call<BetDistributionListApiResponse> call, Response<BetDistributionListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(),response);
                ApiUtils.checkResponse(response,apiCallback);
            }

            @Override
            public void onFailure(Call<BetDistributionListApiResponse> call, Throwable t) {
                ApiUtils.tellFailed(call.request(),null);
                apiCallback.failedCallback(null,t.getMessage());
            }
        });
    }

    private interface Api{
        @POST("betDistributionList")
        Call<BetDistributionListApiResponse> request(@Body ApiRequest request);
    }
}
