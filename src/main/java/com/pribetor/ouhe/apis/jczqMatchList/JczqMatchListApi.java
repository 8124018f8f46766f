/*
 * Posts a plain ApiRequest to the jczqMatchList endpoint on the community server and returns a
 * JczqMatchListApiResponse through an ApiCallback. The call is enqueued on a Retrofit client built
 * per request with ApiEncryptConverterFactory. Replies are logged and checked by
 * ApiUtils.checkResponse, and transport errors are logged and reported with the exception message.
 */
package com.pribetor.ouhe.apis.jczqMatchList;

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

public class JczqMatchListApi {
    /**
     * Accepts any ApiRequest. apiCallback is captured by the anonymous Callback and is invoked
     * only after the network call completes.
     */
    public static void request(ApiRequest request, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        retrofit.create(Api.class)
                .request(request)
                .enqueue(new Callback<JczqMatchListApiResponse>() {
                    @Override
                    public void onResponse(Call<JczqMatchListApiResponse> call,
                                           Response<JczqMatchListApiResponse> response) {
                        ApiUtils.tellRequest(call.request());
                        ApiUtils.tellSuccess(call.request(), response);
                        ApiUtils.checkResponse(response, apiCallback);
                    }

                    @Override
                    public void onFailure(Call<JczqMatchListApiResponse> call, Throwable e) {
                        ApiUtils.tellRequest(call.request());
                        ApiUtils.tellFailed(call.request(), null);
                        // There is no response on a transport error, so null is passed with the
                        // exception's message, which can itself be null.
                        apiCallback.failedCallback(null, e.getMessage());
                    }
                });
    }

    private interface Api {
        @POST("jczqMatchList")
        Call<JczqMatchListApiResponse> request(@Body ApiRequest request);
    }
}
