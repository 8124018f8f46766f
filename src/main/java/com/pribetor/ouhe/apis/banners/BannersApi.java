/*
 * Fetches banner entries asynchronously by POSTing a BannersApiRequest to the banner endpoint.
 * Each request call builds its own Retrofit client with the encrypting converter, creates the
 * private Api proxy and enqueues getBanners. On an HTTP response it logs the request and result
 * and lets ApiUtils.checkResponse drive the callback; on a transport failure it logs and calls
 * failedCallback itself.
 */
package com.pribetor.ouhe.apis.banners;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.models.Banner;
import com.pribetor.ouhe.utils.ApiUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class BannersApi {

    /**
     * The callback is typed to a list of Banner, unlike the untyped callbacks taken by the other
     * endpoint classes here.
     */
    public static void request(BannersApiRequest request, ApiCallback<List<Banner>> apiCallback){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<BannersApiResponse> call = api.getBanners(request);
        call.enqueue(new Callback<BannersApiResponse>() {
            @Override
            public void onResponse(Call<BannersApiResponse> call, Response<BannersApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(),response);
                ApiUtils.checkResponse(response,apiCallback);
            }

            @Override
            public void onFailure(Call<BannersApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(),null);
                apiCallback.failedCallback(null,t.getMessage());
            }
        });
    }

    private interface Api{
        /**
         * The path is resolved against SERVER_URL.
         */
        @POST("banner")
        Call<BannersApiResponse> getBanners(@Body BannersApiRequest request);
    }
}
