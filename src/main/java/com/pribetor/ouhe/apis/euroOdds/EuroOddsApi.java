/*
 * Fetches odds data for one match from the main server, not the community URL used by the content
 * calls. request builds a Retrofit client, posts an EuroOddsRequest to euroOdds through the
 * private Api interface and enqueues it. The reply body is turned into EuroOddsResponse by
 * ApiEncryptConverterFactory, the only converter added.
 */
package com.pribetor.ouhe.apis.euroOdds;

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

public class EuroOddsApi {

    public static void request(EuroOddsRequest request, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AlphaBallConstants.SERVER_URL)
            .addConverterFactory(ApiEncryptConverterFactory.create())
            .build();
        Api api = retrofit.create(Api.class);
        Call<EuroOddsResponse> call = api.request(request);
        call.enqueue(new Callback<EuroOddsResponse>() {

            @Override
            public void onResponse(Call<EuroOddsResponse> call, Response<EuroOddsResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                // The typed response goes to checkResponse together with the caller's callback.
                // HTTP error statuses also arrive here rather than in onFailure.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<EuroOddsResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("euroOdds")
        Call<EuroOddsResponse> request(@Body EuroOddsRequest dto);
    }
}
