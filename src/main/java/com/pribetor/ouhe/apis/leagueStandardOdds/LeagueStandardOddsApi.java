/*
 * Posts a league id to the leagueStandardOdds endpoint on the main server and delivers the reply
 * through an ApiCallback. Unlike the other request methods in these files, it also takes a
 * NetworkActivity, which is passed only to the activity-aware ApiUtils.checkResponse overload when
 * a reply arrives. The Retrofit client is built per call with ApiEncryptConverterFactory and the
 * call is enqueued. A transport error is logged and reported through failedCallback without using
 * the activity.
 */
package com.pribetor.ouhe.apis.leagueStandardOdds;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.activities.NetworkActivity;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 以联赛查询标准赔率数据
 */
public class LeagueStandardOddsApi {

    /**
     * activity is final so the anonymous Callback can capture it and use it after this method has
     * returned.
     */
    public static void request(final NetworkActivity activity, LeagueStandardOddsApiRequest request, ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        retrofit.create(LeagueStandardOddsApi.Api.class)
                .request(request)
                .enqueue(new Callback<LeagueStandardOddsApiResponse>() {
                    @Override
                    public void onResponse(Call<LeagueStandardOddsApiResponse> call, Response<LeagueStandardOddsApiResponse> response) {
                        ApiUtils.tellRequest(call.request());
                        ApiUtils.tellSuccess(call.request(), response);
                        ApiUtils.checkResponse(activity, response, apiCallback);
                    }

                    @Override
                    public void onFailure(Call<LeagueStandardOddsApiResponse> call, Throwable e) {
                        ApiUtils.tellRequest(call.request());
                        ApiUtils.tellFailed(call.request(), null);
                        apiCallback.failedCallback(null, e.getMessage());
                    }
                });
    }

    private interface Api {
        @POST("leagueStandardOdds")
        Call<LeagueStandardOddsApiResponse> request(@Body LeagueStandardOddsApiRequest request);
    }
}
