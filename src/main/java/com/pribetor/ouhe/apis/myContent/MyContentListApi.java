/*
 * Posts a content-list request to the myContentList path of the community server and reports the
 * result through an ApiCallback. request builds a new Retrofit client, creates the private Api and
 * enqueues the call, so it returns before any reply arrives.
 */
package com.pribetor.ouhe.apis.myContent;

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
 * 我的首页Api
 *
 */
public class MyContentListApi {


    private interface  Api {

        @POST("myContentList")
        Call<MyContentListApiResponse> request(@Body MyContentListApiRequest request);
    }

    public static void request(final MyContentListApiRequest request,final ApiCallback apiCallback){

        // A new client is built on every call. ApiEncryptConverterFactory is the only converter
        // added, so it must handle both the request body and the response type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<MyContentListApiResponse> call = api.request(request);

        // Retrofit calls onResponse for every HTTP reply, error status codes included, so status
        // handling rests on ApiUtils.checkResponse below.
        call.enqueue(new Callback<MyContentListApiResponse>() {
            @Override
            public void onResponse(Call<MyContentListApiResponse> call, Response<MyContentListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response,apiCallback);
            }

            // Reached on network or conversion failures. t.getMessage() may be null, and the first
            // callback argument is always null here.
            @Override
            public void onFailure(Call<MyContentListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });


    }

}
