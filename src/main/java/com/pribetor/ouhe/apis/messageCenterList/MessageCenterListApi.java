/*
 * Loads the message center note list by posting to the "userNoteList" path, with the reply typed
 * as the generic CommonResponse. Like the other calls, request builds a Retrofit client with the
 * encrypting converter on every invocation and enqueues the call, returning at once. HTTP replies,
 * including error statuses, are logged and passed to ApiUtils.checkResponse. Transport or
 * conversion failures are logged and reported through failedCallback with a null response.
 */
package com.pribetor.ouhe.apis.messageCenterList;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.CommonResponse;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class MessageCenterListApi {

    public static void request(MessageCenterListApiRequest request, final ApiCallback apiCallback) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        final Call<CommonResponse> call = api.request(request);

        call.enqueue(new Callback<CommonResponse>() {

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }

        });

    }


    private interface Api {

        @POST("userNoteList")
        Call<CommonResponse> request(@Body MessageCenterListApiRequest request);

    }

}
