/*
 * Renews the user's access token and keeps it renewed. On success, request writes the new token,
 * refresh token, user id and expiry to preferences, then updates or creates the User held by
 * UserService. It also sets the token on the shared ApiRequestService request. Finally, it
 * schedules the next refresh shortly before expiry. Each scheduled refresh calls request again, so
 * the cycle lasts as long as refreshes keep succeeding.
 */
package com.pribetor.ouhe.apis.refreshToken;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ApiEncryptConverterFactory;
import com.pribetor.ouhe.models.RefreshTokenModel;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.ApiUtils;
import com.pribetor.ouhe.utils.PreferenceUtils;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class RefreshTokenApi {
    public static void request(final Context context, final RefreshTokenApiRequest request) {
        // Used for the scheduled refreshes, where nothing waits for the result; passing null is
        // why every callback call below is guarded.
        RefreshTokenApi.request(context, request, null);
    }

    public static void request(final Context context, final RefreshTokenApiRequest request, final ApiCallback apiCallback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AlphaBallConstants.SERVER_URL)
                .addConverterFactory(ApiEncryptConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<RefreshTokenApiResponse> apiCall = api.request(request);
        apiCall.enqueue(new Callback<RefreshTokenApiResponse>() {
            @Override
            public void onResponse(Call<RefreshTokenApiResponse> call, Response<RefreshTokenApiResponse> response) {
                // The whole handler is wrapped, so a missing body, data or code ends in
                // failedCallback(null, null) instead of an exception escaping the Retrofit
                // callback.
                try {
                    ApiUtils.tellRequest(call.request());
                    ApiUtils.tellSuccess(call.request(), response);

                    RefreshTokenApiResponse apiResponse = response.body();
                    final RefreshTokenModel data = apiResponse.getData();
                    // The login-required code is checked first; neither that path nor the generic
                    // error path dereferences data, so data may be null there.
                    if (apiResponse.getCode().equals(AlphaBallConstants.API_ERROR_CODE_USER_NEED_LOGIN)) {
                        Log.e("refreshToken", "用户需登陆");
                        if (apiCallback != null) {
                            apiCallback.failedCallback(null, "用户需登陆");
                        }
                    } else if (apiResponse.getCode().equals(AlphaBallConstants.API_SUCCESS_CODE)) {
                        Log.d("refreshToken", "跟新token成功");
                        // Expiry is an absolute time in epoch milliseconds: with expires of 7200
                        // seconds and current time t, expireTime is t + 7,200,000.
                        final Long expireTime = (new Date()).getTime() + data.getExpires() * 1000L;
                        // Preferences are written before the in-memory user, so the stored values
                        // remain even if a later step throws and is caught below.
                        PreferenceUtils.saveString(context, "refresh_token", data.getRefreshToken());
                        PreferenceUtils.saveString(context, "user_id", data.getUserId());
                        PreferenceUtils.saveString(context, "expire_time", String.valueOf(expireTime));
                        PreferenceUtils.saveString(context, "token", data.getToken());

                        // An existing User is updated in place; otherwise a new one is registered,
                        // so the scheduled RefreshTokenApiRequest, which reads the user from
                        // UserService, finds a refresh token and user id.
                        User userInstance = UserService.getUserInstance();
                        if (userInstance != null) {
                            userInstance.setToken(data.getToken());
                            userInstance.setRefreshToken(data.getRefreshToken());
                            userInstance.setUserId(data.getUserId());
                            userInstance.setTokenExpireTime(expireTime);
                            ApiRequestService.getApiRequest().setToken(data.getToken());
                        } else {
                            User newUser = new User();
                            newUser.setTokenExpireTime(expireTime);
                            newUser.setToken(data.getToken());
                            newUser.setRefreshToken(data.getRefreshToken());
                            newUser.setUserId(data.getUserId());

                            ApiRequestService.getApiRequest().setToken(data.getToken());
                            UserService.setUserInstance(newUser);
                        }

                        // Refresh again 5 seconds before the new token expires
                        Handler refreshTokenHandler = new Handler();
                        // The delay is expires minus 5 seconds, in milliseconds; for example, 7200
                        // gives 7,195,000. The new request is built only when the runnable runs,
                        // so it picks up the refresh token stored above.
                        refreshTokenHandler.postDelayed(new Runnable(){
                            public void run() {
                                RefreshTokenApiRequest newRequest = new RefreshTokenApiRequest();
                                RefreshTokenApi.request(context, newRequest);
                            }
                        }, data.getExpires() * 1000L - 5 * 1000);

                        if (apiCallback != null) {
                            apiCallback.successCallback(null);
                        }
                    } else {
                        Log.e("refreshToken", apiResponse.getMessage());
                        if (apiCallback != null) {
                            // Any other code only logs the server message, and the callback gets
                            // no text.
                            apiCallback.failedCallback(null, null);
                        }
                    }
                } catch (Exception e) {
                    Log.e("refreshToken", "refresh token response handling failed", e);
                    if (apiCallback != null) {
                        apiCallback.failedCallback(null, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<RefreshTokenApiResponse> call, Throwable t) {
                try {
                    ApiUtils.tellRequest(call.request());
                    ApiUtils.tellFailed(call.request(), null);

                    if (apiCallback != null) {
                        // On transport failure nothing is stored and no further refresh is
                        // scheduled, so the scheduled chain stops unless something calls request
                        // again.
                        apiCallback.failedCallback(null, "更新token失败");
                    }
                } catch (Exception e) {
                    if (apiCallback != null) {
                        apiCallback.failedCallback(null, null);
                    }
                }
            }
        });
    }

    private interface Api {
        @POST("refreshToken")
        Call<RefreshTokenApiResponse> request(@Body RefreshTokenApiRequest refreshTokenApiRequest);
    }
}
