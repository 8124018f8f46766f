/*
 * Posts a followed-matches request to the myMatchFocus path and passes the result to an
 * ApiCallback, with the reply parsed as MyMatchFocusApiResponse. Unlike the community list calls,
 * it targets AlphaBallConstants.SERVER_URL. request builds a Retrofit client per call and enqueues
 * the call asynchronously.
 */
package com.pribetor.ouhe.apis.myMatchFocus;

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
 * 我的关注比赛接口
 *
 */
public class MyMatchFocusApi {


    private interface  Api {
        @POST("myMatchFocus")
        Call<MyMatchFocusApiResponse> request(@Body MyMatchFocusApiRequest request);
    }

    public static void request(final MyMatchFocusApiRequest request,final ApiCallback apiCallback){

        // This is SERVER_URL, not SERVER_COMMUNITY_URL; changing it sends myMatchFocus to the
        // other server.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<MyMatchFocusApiResponse> call = api.request(request);

        call.enqueue(new Callback<MyMatchFocusApiResponse>() {
            // Runs on any HTTP reply. The order is: log the request, log the result, then call
            // checkResponse with the caller's callback.
            @Override
            public void onResponse(Call<MyMatchFocusApiResponse> call, Response<MyMatchFocusApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response,apiCallback);
            }

            // No HTTP reply was obtained. The throwable's message, possibly null, is the only
            // detail passed on.
            @Override
            public void onFailure(Call<MyMatchFocusApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });


    }

}
