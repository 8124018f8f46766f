/*
 * Posts a league-strength query for one league and reports the outcome to an ApiCallback. Each
 * call builds a fresh Retrofit client on the server URL with the encrypting converter and enqueues
 * the request, so the method returns before any answer arrives. Both callbacks first log the
 * request through ApiUtils. A reply then goes to checkResponse, which decides what the callback
 * receives, while a transport failure goes straight to failedCallback. The two overloads differ
 * only in forwarding a NetworkActivity to checkResponse.
 */
package com.pribetor.ouhe.apis.leagueStrength;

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

public class LeagueStrengthApi {

    /**
     * Retrofit implements this interface at runtime: the path is resolved against the base URL,
     * and the request object becomes the POST body through the converter factory.
     */
    private interface Api {

        @POST("leagueStrength")
        Call<LeagueStrengthApiResponse> request(@Body LeagueStrengthApiRequest request);

    }

    public static void request(LeagueStrengthApiRequest request, final ApiCallback apiCallback) {
        // Retrofit's baseUrl throws if the URL does not end with a slash.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).addConverterFactory(ApiEncryptConverterFactory.create()); //跟换为我们自己的Factory
        Retrofit retrofit = builder.build();
        Api api = retrofit.create(Api.class);
        Call<LeagueStrengthApiResponse> call = api.request(request);
        call.enqueue(new Callback<LeagueStrengthApiResponse>() {
            @Override
            public void onResponse(Call<LeagueStrengthApiResponse> call, Response<LeagueStrengthApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<LeagueStrengthApiResponse> call, Throwable e) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // No response object exists on this path, so null is passed along with the
                // exception's message.
                apiCallback.failedCallback(null, e.getMessage());
            }
        });
    }

    public static void request(NetworkActivity networkActivity, LeagueStrengthApiRequest request, final ApiCallback apiCallback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).addConverterFactory(ApiEncryptConverterFactory.create()); //跟换为我们自己的Factory
        Retrofit retrofit = builder.build();
        Api api = retrofit.create(Api.class);
        Call<LeagueStrengthApiResponse> call = api.request(request);
        call.enqueue(new Callback<LeagueStrengthApiResponse>() {
            @Override
            public void onResponse(Call<LeagueStrengthApiResponse> call, Response<LeagueStrengthApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(networkActivity, response, apiCallback);
            }

            @Override
            public void onFailure(Call<LeagueStrengthApiResponse> call, Throwable e) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, e.getMessage());
            }
        });
    }

}
