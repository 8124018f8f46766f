/*
 * Posts an OddsQueryLeagueApiRequest to the oddsQueryLeague path and delivers the parsed
 * OddsQueryLeagueApiResponse through an ApiCallback. Unlike the sibling APIs it takes the typed
 * request, so the league filters and paging reach the body. The call runs asynchronously. Both
 * branches log the request first; a reply is then passed to ApiUtils.checkResponse, and a failure
 * goes to failedCallback.
 */
package com.pribetor.ouhe.apis.oddsQueryLeague;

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

public class OddsQueryLeagueApi {
    public static void request(OddsQueryLeagueApiRequest oddsQueryLeagueApiRequest, ApiCallback apiCallback) {
        // The client is rebuilt on each request, and the encrypt converter factory must both
        // serialize the typed request and parse the league reply.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<OddsQueryLeagueApiResponse> call = api.request(oddsQueryLeagueApiRequest);
        call.enqueue(new Callback<OddsQueryLeagueApiResponse>() {
            @Override
            public void onResponse(Call<OddsQueryLeagueApiResponse> call, Response<OddsQueryLeagueApiResponse> response) {
                // log
                ApiUtils.tellRequest(call.request());
                // Retrofit routes error HTTP statuses here too, not to onFailure, so deciding on
                // the outcome is left to checkResponse.
                ApiUtils.tellSuccess(call.request(), response);
                // 回调
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<OddsQueryLeagueApiResponse> call, Throwable t) {
                // log
                ApiUtils.tellRequest(call.request());
                // Used for network or conversion failures. Null stands in for the absent response,
                // and the throwable's message, possibly null, becomes the failure text.
                ApiUtils.tellFailed(call.request(), null);
                // 回调
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("oddsQueryLeague")
        Call<OddsQueryLeagueApiResponse> request(@Body OddsQueryLeagueApiRequest oddsQueryLeagueApiRequest);
    }
}
