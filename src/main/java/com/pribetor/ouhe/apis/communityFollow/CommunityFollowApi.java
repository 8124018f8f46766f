/*
 * Sends a follow status for a user to the community server and reports the outcome to an
 * ApiCallback without blocking. request builds a Retrofit client against SERVER_COMMUNITY_URL and
 * enqueues the follow POST. The reply is parsed into CommonResponse, and the callback methods log
 * the request through ApiUtils before forwarding the result.
 */
package com.pribetor.ouhe.apis.communityFollow;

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

public class CommunityFollowApi {
    private interface Api {
        /**
         * The reply is read as CommonResponse instead of an endpoint-specific type, so only that
         * class's fields are filled.
         */
        @POST("follow")
        Call<CommonResponse> request(@Body CommunityFollowApiRequest request);
    }

    public static void request(final CommunityFollowApiRequest request, final ApiCallback apiCallback) {

        // Built anew on each call; the base URL must end in a slash or Retrofit's builder throws.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<CommonResponse> call =
                api.request(request);
        // The request is queued and runs in the background, so results reach the caller only
        // through apiCallback.
        call.enqueue(new Callback<CommonResponse>() {
            // Any HTTP response, error codes included, comes here, and ApiUtils.checkResponse
            // decides what apiCallback hears.
            @Override
            public void onResponse
                    (Call<CommonResponse> call,
                     Response<CommonResponse> response) {

                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);

            }

            // Reached on transport or conversion failure. The message passed to failedCallback may
            // be null.
            @Override
            public void onFailure(Call<CommonResponse> call,
                                  Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

}
