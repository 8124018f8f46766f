/*
 * Requests distribution data for a match by POSTing a BetfairDistributionApiRequest to the
 * betfairDistribution endpoint without blocking the caller. request assembles a Retrofit client
 * with the encrypting converter, creates the private Api proxy and enqueues the call. Responses
 * are logged and handed to ApiUtils.checkResponse; failures are logged with tellRequest and
 * tellFailed before failedCallback receives null and the throwable's message.
 */
package com.pribetor.ouhe.apis.betfairDistribution;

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

public class BetfairDistributionApi {

    /**
     * Returns as soon as the call is queued; completion arrives later on the callback.
     */
    public static void request(BetfairDistributionApiRequest request, ApiCallback apiCallback){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<BetfairDistributionApiResponse>call = api.request(request);
        call.enqueue(new Callback<BetfairDistributionApiResponse>() {
            @Override
            public void onResponse(Call<BetfairDistributionApiResponse> call, Response<BetfairDistributionApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(),response);
                ApiUtils.checkResponse(response,apiCallback);
            }

            @Override
            public void onFailure(Call<BetfairDistributionApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                // tellFailed gets null in place of an error body.
                ApiUtils.tellFailed(call.request(),null);
                apiCallback.failedCallback(null,t.getMessage());
            }
        });

    }

    private interface Api {
        @POST("betfairDistribution")
        Call<BetfairDistributionApiResponse> request(@Body BetfairDistributionApiRequest request);
    }
}
