/*
 * Deletes message center notes by posting to the "deleteUserNoteList" path. The reply is typed as
 * the plain ApiResponse, so it carries no payload of its own. A Retrofit client with the
 * encrypting converter is built per call and the call is enqueued, so the method returns before
 * any result. HTTP replies are logged and passed to ApiUtils.checkResponse; failures are logged
 * and sent to failedCallback.
 */
package com.pribetor.ouhe.apis.messageCenterDelete;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class MessageCenterDeleteApi {

    public static void request(MessageCenterDeleteApiRequest request, final ApiCallback apiCallback) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        final Call<ApiResponse> call = api.request(request);

        call.enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                // The response argument is null on this path, and the message may be null if the
                // throwable has none.
                apiCallback.failedCallback(null, t.getMessage());
            }

        });

    }


    private interface Api {

        @POST("deleteUserNoteList")
        Call<ApiResponse> request(@Body MessageCenterDeleteApiRequest request);

    }

}
