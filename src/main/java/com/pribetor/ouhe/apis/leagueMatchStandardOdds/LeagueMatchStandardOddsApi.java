/*
 * Posts a league-and-match query to the leagueMatchStandardOdds endpoint on the main server and
 * delivers a LeagueMatchStandardOddsApiResponse through an ApiCallback. request builds a Retrofit
 * client with ApiEncryptConverterFactory, creates the proxy from the private Api interface and
 * enqueues the call, so the method returns before any result exists. On a reply, the request and
 * response are logged and ApiUtils.checkResponse chooses the callback. On a transport error, the
 * request and failure are logged and failedCallback receives the exception message.
 */
package com.pribetor.ouhe.apis.leagueMatchStandardOdds;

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

/**
 * 以联赛查询统计数据接口
 */
public class LeagueMatchStandardOddsApi {

    public static void request(LeagueMatchStandardOddsApiRequest request, ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        retrofit.create(LeagueMatchStandardOddsApi.Api.class)
                .request(request)
                .enqueue(new Callback<LeagueMatchStandardOddsApiResponse>() {
                    @Override
                    public void onResponse(Call<LeagueMatchStandardOddsApiResponse> call, Response<LeagueMatchStandardOddsApiResponse> response) {
                        ApiUtils.tellRequest(call.request());
                        ApiUtils.tellSuccess(call.request(), response);
                        ApiUtils.checkResponse(response, apiCallback);
                    }

                    @Override
                    public void onFailure(Call<LeagueMatchStandardOddsApiResponse> call, Throwable e) {
                        ApiUtils.tellRequest(call.request());
                        ApiUtils.tellFailed(call.request(), null);
                        // No response exists on this path, so the first argument is null.
                        apiCallback.failedCallback(null, e.getMessage());
                    }
                });
    }

    private interface Api {
        @POST("leagueMatchStandardOdds")
        Call<LeagueMatchStandardOddsApiResponse> request(@Body LeagueMatchStandardOddsApiRequest request);
    }
}
