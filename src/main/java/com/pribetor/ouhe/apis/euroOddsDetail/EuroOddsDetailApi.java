/*
 * Fetches detailed odds for a match from the main server. request builds a fresh Retrofit client,
 * posts an EuroOddsDetailRequest to euroOddsDetail through the private Api interface and enqueues
 * the call, returning at once. The converter factory turns the reply into EuroOddsDetailResponse.
 * onResponse hands it to checkResponse with the caller's callback, while onFailure calls
 * failedCallback.
 */
package com.pribetor.ouhe.apis.euroOddsDetail;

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

public class EuroOddsDetailApi {

    public static void request(EuroOddsDetailRequest request, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AlphaBallConstants.SERVER_URL)
            .addConverterFactory(ApiEncryptConverterFactory.create())
            .build();
        Api api = retrofit.create(Api.class);
        Call<EuroOddsDetailResponse> call = api.request(request);
        call.enqueue(new Callback<EuroOddsDetailResponse>() {

            @Override
            public void onResponse(Call<EuroOddsDetailResponse> call, Response<EuroOddsDetailResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<EuroOddsDetailResponse> call, Throwable t) {
                // tellFailed gets null because no response exists on this path. The callback
                // receives null and the exception message.
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("euroOddsDetail")
        Call<EuroOddsDetailResponse> request(@Body EuroOddsDetailRequest dto);
    }
}
