/*
 * Sends a login request and reports the result through an ApiCallback typed to LoginModel. Each
 * call builds its own Retrofit client on the server URL with the encrypting converter and enqueues
 * the POST, so the method returns before any answer. On a reply, ApiUtils logs the request and
 * response, and checkResponse settles the callback. On a transport failure, the request is logged
 * and failedCallback gets null plus the exception's message.
 */
package com.pribetor.ouhe.apis.login;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.models.LoginModel;
import com.pribetor.ouhe.utils.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LoginApi {

    /**
     * Declared public, so it can be used from outside this class.
     */
    public interface Api {

        @POST("login")
        Call<LoginApiResponse> logIn(@Body LoginApiRequest request);

    }

    public static void request(LoginApiRequest request, final ApiCallback<LoginModel> apiCallback) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(AlphaBallConstants.SERVER_URL).addConverterFactory(ApiEncryptConverterFactory.create()); //跟换为我们自己的Factory
        Retrofit retrofit = builder.build();
        Api api = retrofit.create(Api.class);
        Call<LoginApiResponse> call = api.logIn(request);
        call.enqueue(new Callback<LoginApiResponse>() {
            @Override
            public void onResponse(Call<LoginApiResponse> call, Response<LoginApiResponse> response) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellSuccess(call.request(), response);
                ApiUtils.checkResponse(response, apiCallback);
            }

            @Override
            public void onFailure(Call<LoginApiResponse> call, Throwable e) {
                ApiUtils.tellRequest(call.request());
                ApiUtils.tellFailed(call.request(), null);
                apiCallback.failedCallback(null, e.getMessage());
            }
        });
    }
}
