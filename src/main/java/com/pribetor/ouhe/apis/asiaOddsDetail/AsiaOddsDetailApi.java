/*
 * Sends an asynchronous POST to the asiaOddsDetail endpoint and routes the outcome to an
 * ApiCallback. request builds a Retrofit client with the encrypting converter, creates the private
 * Api proxy and enqueues the call. On a received response it logs and hands off to
 * ApiUtils.checkResponse; on a transport failure it logs and calls failedCallback directly.
 */
package com.pribetor.ouhe.apis.asiaOddsDetail;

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

public class AsiaOddsDetailApi {
    /**
     * A new Retrofit instance is built on every call, so nothing is cached between requests, and
     * the method returns before any callback runs.
     */
    public static void request(AsiaOddsDetailRequest request,ApiCallback apiCallback){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<AsiaOddsDetailResponse> call= api.request(request);
        call.enqueue(new Callback<AsiaOddsDetailResponse>() {
            @Override
            public void onResponse(Call<AsiaOddsDetailResponse> call, Response<AsiaOddsDetailResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(),response);
                ApiUtils.checkResponse(response,apiCallback);
            }

            @Override
            public void onFailure(Call<AsiaOddsDetailResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(),null);
                // The first argument is null, and the message may itself be null if the throwable
                // carries none.
                apiCallback.failedCallback(null,t.getMessage());
            }
        });
    }

    private interface Api{
        @POST("asiaOddsDetail")
        Call<AsiaOddsDetailResponse> request(@Body AsiaOddsDetailRequest request);
    }
}
