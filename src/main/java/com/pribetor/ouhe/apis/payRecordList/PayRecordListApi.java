/*
 * Posts a PayRecordListApiRequest to the payRecordList path under AlphaBallConstants.SERVER_URL
 * and reports the outcome to an ApiCallback typed for a fastjson JSONArray. Each call builds a new
 * Retrofit client and sends the request asynchronously. Either outcome passes the sent request to
 * ApiUtils.tellRequest before anything else runs.
 */
package com.pribetor.ouhe.apis.payRecordList;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.CommonArryResponse;
import com.pribetor.ouhe.utils.ApiUtils;
import com.alibaba.fastjson.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PayRecordListApi {

    public static void request(PayRecordListApiRequest apiRequest, final ApiCallback<JSONArray> apiCallback) {
        // Retrofit throws if the base URL's path lacks a trailing slash, and the relative path
        // payRecordList is resolved against it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).
                addConverterFactory(ApiEncryptConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);

        // 构建请求对象
        Call<CommonArryResponse> call = api.request(apiRequest);

        // 交给响应处理者
        call.enqueue(new Callback<CommonArryResponse>() {
            @Override
            public void onResponse(Call<CommonArryResponse> call, Response<CommonArryResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);

                // onResponse fires for any HTTP status, so checkResponse alone decides what
                // apiCallback hears; this method never calls it directly.
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<CommonArryResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);

                // 告诉调用者有错误
                apiCallback.failedCallback(null, "获取资金信息失败");
            }
        });

    }

    private interface Api {
        @POST("payRecordList")
        Call<CommonArryResponse> request(@Body PayRecordListApiRequest livesApiRequest);
    }
}
