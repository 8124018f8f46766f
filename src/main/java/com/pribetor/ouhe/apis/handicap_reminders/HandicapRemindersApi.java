/*
 * Fetches handicap reminders from the main server and delivers a List of HandicapReminder through
 * the callback. request builds a fresh Retrofit client with ApiEncryptConverterFactory, binds the
 * private Api interface and enqueues one POST. Retrofit then calls onResponse or onFailure
 * asynchronously.
 */
package com.pribetor.ouhe.apis.handicap_reminders;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.models.HandicapReminder;
import com.pribetor.ouhe.utils.ApiUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class HandicapRemindersApi {
    public static void request(HandicapRemindersApiRequest request, final ApiCallback<List<HandicapReminder>> apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<HandicapRemindersApiResponse> call = api.getHandicapReminders(request);
        // The request goes to tellRequest here, before enqueueing, and again inside whichever
        // callback runs, so it is reported twice per call.
        ApiUtils.tellRequest(call.request());
        call.enqueue(new Callback<HandicapRemindersApiResponse>() {
            @Override
            public void onResponse(Call<HandicapRemindersApiResponse> call, Response<HandicapRemindersApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<HandicapRemindersApiResponse> call, Throwable t) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, t.getMessage());
            }
        });
    }

    private interface Api {
        /**
         * The method is bound to the recommend path relative to SERVER_URL. A path with a leading
         * slash would instead resolve from the host root.
         */
        @POST("recommend")
        Call<HandicapRemindersApiResponse> getHandicapReminders(@Body HandicapRemindersApiRequest request);
    }
}
