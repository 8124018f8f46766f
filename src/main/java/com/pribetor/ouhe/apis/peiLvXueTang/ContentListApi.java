/*
 * Posts a ContentListApiRequest to the contentList path under AlphaBallConstants.SERVER_URL and
 * delivers the ContentListApiResponse through an ApiCallback. Each call builds its own Retrofit
 * client with the ApiEncryptConverterFactory converter, queues the request and returns at once.
 * Both callbacks first report the request to ApiUtils. They then either hand the response to
 * ApiUtils.checkResponse or call failedCallback.
 */
package com.pribetor.ouhe.apis.peiLvXueTang;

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

public class ContentListApi {

    /**
     * apiCallback is used as a raw type, so no generic parameter ties it to ContentListApiResponse
     * at compile time.
     */
    public static void request(ContentListApiRequest poissonDistributionRequest, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).
                addConverterFactory(ApiEncryptConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);

        // 构建请求对象
        Call<ContentListApiResponse> call = api.request(poissonDistributionRequest);

        // 交给响应处理者
        call.enqueue(new Callback<ContentListApiResponse>() {

            @Override
            public void onResponse(Call<ContentListApiResponse> call, Response<ContentListApiResponse> response) {
                ApiUtils.tellRequest(call.request());

                ApiUtils.tellSuccess(call.request(), response);

                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ContentListApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());

                ApiUtils.tellFailed(call.request(), null);

                // 告诉调用者有错误
                apiCallback.failedCallback(null, t.getMessage());
            }
        });

    }

    private interface Api {
        @POST("contentList")
        Call<ContentListApiResponse> request(@Body ContentListApiRequest ContentListApiRequest);
    }
}
