/*
 * Posts a ContentApiRequest to the content path under AlphaBallConstants.SERVER_URL and routes the
 * single-item ContentApiResponse to an ApiCallback. A Retrofit client is built on each call with
 * the ApiEncryptConverterFactory converter, and the call is queued. Replies of any HTTP status go
 * through ApiUtils.checkResponse, and transport errors go straight to failedCallback.
 */
package com.pribetor.ouhe.apis.peilvxuetangdetail;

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

public class ContentApi {

    public static void request(ContentApiRequest poissonDistributionRequest, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).
                addConverterFactory(ApiEncryptConverterFactory.create()).build();
        // Retrofit.create returns a dynamic proxy whose request method is bound to the
        // @POST("content") declaration below.
        Api api = retrofit.create(Api.class);

        // 构建请求对象
        Call<ContentApiResponse> call = api.request(poissonDistributionRequest);

        // 交给响应处理者
        call.enqueue(new Callback<ContentApiResponse>() {

            @Override
            public void onResponse(Call<ContentApiResponse> call, Response<ContentApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);

                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ContentApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);

                // 告诉调用者有错误
                apiCallback.failedCallback(null, t.getMessage());
            }
        });

    }

    private interface Api {
        @POST("content")
        Call<ContentApiResponse> request(@Body ContentApiRequest contentApiRequest);
    }
}
