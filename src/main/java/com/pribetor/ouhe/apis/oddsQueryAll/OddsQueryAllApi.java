/*
 * Posts an odds query to the oddsQueryAll path on the main server and passes the result to an
 * ApiCallback, with the reply parsed as OddsQueryAllApiResponse. request builds a Retrofit client
 * per call and enqueues it, so it returns before the reply arrives.
 */
package com.pribetor.ouhe.apis.oddsQueryAll;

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
 * 赔率查询所有Api
 *
 */
public class OddsQueryAllApi {


    private interface  Api {

        @POST("oddsQueryAll")
        Call<OddsQueryAllApiResponse> request(@Body OddsQueryAllApiRequest request);
    }

    public static void request(final OddsQueryAllApiRequest request,final ApiCallback apiCallback){



        // Uses SERVER_URL like the match call. The ApiEncryptConverterFactory converter handles
        // both the request body and the reply.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<OddsQueryAllApiResponse> call = api.request(request);

        call.enqueue(new Callback<OddsQueryAllApiResponse>() {
            // Any HTTP status lands here, error codes included, and ApiUtils.checkResponse
            // receives the raw response.
            @Override
            public void onResponse(Call<OddsQueryAllApiResponse> call, Response<OddsQueryAllApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response,apiCallback);
            }

            // Network or conversion failure. Only t.getMessage() is forwarded to the callback.
            @Override
            public void onFailure(Call<OddsQueryAllApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });


    }

}
