/*
 * Fetches a list of ContinentLeagueListModel entries by posting a bare ApiRequest with no extra
 * fields, and delivers them to a callback typed to that list. A new Retrofit client with the
 * encrypting converter is built on every call, and the POST is enqueued, so the method returns
 * before any answer. A reply is logged through ApiUtils and then passed to checkResponse, which
 * decides what the callback gets. A failure is logged and reported with a null value and the
 * exception's message.
 */
package com.pribetor.ouhe.apis.leagueStrengthList;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.models.ContinentLeagueListModel;
import com.pribetor.ouhe.utils.ApiUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LeagueStrengthListApi {

    private interface Api {

        @POST("leagueStrengthList")
        Call<LeagueStrengthListApiResponse> request(@Body ApiRequest request);

    }

    public static void request(ApiRequest request, final ApiCallback<List<ContinentLeagueListModel>> apiCallback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).addConverterFactory(ApiEncryptConverterFactory.create()); //跟换为我们自己的Factory
        Retrofit retrofit = builder.build();
        Api api = retrofit.create(Api.class);
        Call<LeagueStrengthListApiResponse> call = api.request(request);
        call.enqueue(new Callback<LeagueStrengthListApiResponse>() {
            @Override
            public void onResponse(Call<LeagueStrengthListApiResponse> call, Response<LeagueStrengthListApiResponse> response) {
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<LeagueStrengthListApiResponse> call, Throwable e) {
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, e.getMessage());
            }
        });
    }

}
