/*
 * Asks the community server to cancel a like and reports the result to an ApiCallback without
 * blocking. Unlike the odds calls, the client points at SERVER_COMMUNITY_URL, and the reply is
 * read as a plain ApiResponse with no data payload. request builds the client, enqueues the
 * cancelLike POST, and lets the callback methods log the request and forward the outcome.
 */
package com.pribetor.ouhe.apis.cancelLike;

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

public class CancelLikeApi {

    private interface Api {
        @POST("cancelLike")
        Call<ApiResponse> request(@Body CancelLikeApiRequest request);
    }

    public static void request(final CancelLikeApiRequest request, final ApiCallback apiCallback) {

        // The community base URL must also end in a slash, or Retrofit's builder throws.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_COMMUNITY_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<ApiResponse> call =
                api.request(request);
        // enqueue does not wait; the caller learns the outcome only through apiCallback.
        call.enqueue(new Callback<ApiResponse>() {
            // Called for every HTTP response, including error codes, which ApiUtils.checkResponse
            // sorts out.
            @Override
            public void onResponse
                    (Call<ApiResponse> call,
                     Response<ApiResponse> response) {

                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);

            }

            // Called when no usable response exists. t.getMessage() can be null, and it is
            // forwarded as is.
            @Override
            public void onFailure(Call<ApiResponse> call,
                                  Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

}
