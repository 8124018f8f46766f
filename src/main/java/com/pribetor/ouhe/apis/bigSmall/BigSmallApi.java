/*
 * Sends a match ID to the bigSmall endpoint as a POST and hands the outcome to an ApiCallback
 * without blocking. request builds a Retrofit client, lets Retrofit implement the private Api
 * interface, and enqueues the call. The result arrives later in one of the two callback methods.
 * Both log the request through ApiUtils before passing control on.
 */
package com.pribetor.ouhe.apis.bigSmall;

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

public class BigSmallApi {
    /**
     * Retrofit creates this interface's implementation at run time. The relative path bigSmall is
     * resolved against the base URL, and the converter factory turns the request object into the
     * body.
     */
    private interface Api {
        @POST("bigSmall")
        Call<BigSmallResponse> request(@Body BigSmallRequest request);
    }

    public static void request(final BigSmallRequest request, final ApiCallback apiCallback) {

        // A fresh client is built on every call. Retrofit's builder throws if the base URL's path
        // does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<BigSmallResponse> call =
                api.request(request);
        // enqueue returns at once, so nothing about the result is known when request returns.
        call.enqueue(new Callback<BigSmallResponse>() {
            // Retrofit calls this for any HTTP response, error statuses included, so
            // ApiUtils.checkResponse decides what the callback receives.
            @Override
            public void onResponse
                    (Call<BigSmallResponse> call,
                     Response<BigSmallResponse> response) {

                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);

            }

            // Reached when no response was obtained or the body could not be converted.
            // Throwable.getMessage may be null, and that null is passed on unchanged.
            @Override
            public void onFailure(Call<BigSmallResponse> call,
                                  Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }


}
