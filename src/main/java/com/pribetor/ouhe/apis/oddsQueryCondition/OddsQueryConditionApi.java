/*
 * Sends a POST to the oddsQueryCondition path of SERVER_URL and reports the result to an
 * ApiCallback. request builds a client, binds the private Api interface and enqueues the call, so
 * it returns before any reply arrives. Both outcomes log the request first. A reply is then handed
 * to ApiUtils.checkResponse, and a failed exchange goes to failedCallback.
 */
package com.pribetor.ouhe.apis.oddsQueryCondition;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class OddsQueryConditionApi {

    public static void request(ApiRequest apiRequest, ApiCallback apiCallback){
        // A new Retrofit client is built on every call. The encrypt converter factory is the only
        // converter added, so it must handle both the ApiRequest body and the
        // OddsQueryConditionApiResponse reply.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<OddsQueryConditionApiResponse> call = api.request(apiRequest);
        call.enqueue(new Callback<OddsQueryConditionApiResponse>() {
            @Override
            public void onResponse(Call<OddsQueryConditionApiResponse> call, Response<OddsQueryConditionApiResponse> response) {
                // log
                ApiUtils.tellRequest(call.request());
                // Retrofit calls onResponse for any HTTP reply, including error status codes, so
                // checkResponse must tell success from failure.
                ApiUtils.tellSuccess(call.request(), response);
                // 回调
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<OddsQueryConditionApiResponse> call, Throwable t) {
                // log
                ApiUtils.tellRequest(call.request());
                // Reached when no usable reply is obtained. There is no response to log, hence the
                // null, and t.getMessage() is passed on even when it is null.
                ApiUtils.tellFailed(call.request(), null);
                // 回调
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }


    private interface Api{
        @POST("oddsQueryCondition")
        Call<OddsQueryConditionApiResponse> request(@Body ApiRequest apiRequest);
    }
}
