/*
 * Posts a match ID and a cid to the bigSmailDetail endpoint and reports the outcome to an
 * ApiCallback without blocking. request builds a Retrofit client against SERVER_URL and has
 * Retrofit implement the private Api interface. It then enqueues the call, and one of the two
 * callback methods later logs the request through ApiUtils and forwards the result.
 */
package com.pribetor.ouhe.apis.bigSmallDetail;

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

public class BigSmallOddsDetailApi {
    private interface Api {
        /**
         * The path is sent exactly as written, bigSmailDetail, so the server route must match this
         * string character for character.
         */
        @POST("bigSmailDetail")
        Call<BigSmallOddsDetailResponse> request(@Body BigSmallOddsDetailRequest request);
    }

    public static void request(final BigSmallOddsDetailRequest request, final ApiCallback apiCallback) {

        // Each call builds its own client; the converter factory from
        // ApiEncryptConverterFactory.create() handles both the request body and the response.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<BigSmallOddsDetailResponse> call =
                api.request(request);
        // The call runs in the background, so request returns before either callback fires.
        call.enqueue(new Callback<BigSmallOddsDetailResponse>() {
            // HTTP error statuses also arrive here, which is why the response goes through
            // ApiUtils.checkResponse rather than straight to the callback.
            @Override
            public void onResponse
                    (Call<BigSmallOddsDetailResponse> call,
                     Response<BigSmallOddsDetailResponse> response) {

                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);

            }

            // A transport error or a conversion failure lands here. The first argument to
            // failedCallback is always null on this path.
            @Override
            public void onFailure(Call<BigSmallOddsDetailResponse> call,
                                  Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

}
