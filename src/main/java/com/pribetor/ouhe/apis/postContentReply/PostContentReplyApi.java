/*
 * Posts a reply to the community server at postContentReply and hands the outcome to an
 * ApiCallback. Each call builds its own Retrofit client with the encrypting converter and enqueues
 * the request asynchronously. On a response, it logs the call and lets ApiUtils.checkResponse
 * choose between the callback's success and failure paths. On a transport failure, it logs the
 * call and calls failedCallback with no response and the throwable's message.
 */
package com.pribetor.ouhe.apis.postContentReply;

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

public class PostContentReplyApi {
    public static void request(final PostContentReplyApiRequest request, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        // The call is typed to PostContentReplyApiResponse, so the reply body is read into only a
        // code and a message, with no data field.
        Call<PostContentReplyApiResponse> apiCall = api.request(request);
        apiCall.enqueue(new Callback<PostContentReplyApiResponse>() {
            @Override
            public void onResponse(Call<PostContentReplyApiResponse> call, Response<PostContentReplyApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<PostContentReplyApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        @POST("postContentReply")
        Call<PostContentReplyApiResponse> request(@Body PostContentReplyApiRequest postContentReplyApiRequest);
    }
}
