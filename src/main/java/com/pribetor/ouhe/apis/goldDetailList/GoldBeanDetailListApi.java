/*
 * Fetches the gold bean detail list from the main server and hands a List of
 * GoldBeanDetailListItemModel to the callback. request builds a new Retrofit client with
 * ApiEncryptConverterFactory as its single converter, binds the private Api interface and enqueues
 * one POST. In each callback the ApiUtils tell methods receive the request and the outcome before
 * apiCallback is notified.
 */
package com.pribetor.ouhe.apis.goldDetailList;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.models.GoldBeanDetailListItemModel;
import com.pribetor.ouhe.utils.ApiUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class GoldBeanDetailListApi {
    public static void request(GoldBeanDetailListApiRequest goldBeanDetailListApiRequest, final ApiCallback<List<GoldBeanDetailListItemModel>> apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<GoldBeanDetailListApiResponse> call = api.request(goldBeanDetailListApiRequest);
        call.enqueue(new Callback<GoldBeanDetailListApiResponse>() {
            @Override
            public void onResponse(Call<GoldBeanDetailListApiResponse> call, Response<GoldBeanDetailListApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                // HTTP error statuses also arrive here, so checkResponse, not this method,
                // separates success from failure.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<GoldBeanDetailListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // Unlike the other endpoints, this failure path passes a fixed message, so the
                // throwable's own text is dropped.
                apiCallback.failedCallback(null, "获取金豆信息失败");
            }
        });
    }

    private interface Api {
        @POST("goldDetailList")
        Call<GoldBeanDetailListApiResponse> request(@Body GoldBeanDetailListApiRequest goldBeanDetailListApiRequest);
    }
}
