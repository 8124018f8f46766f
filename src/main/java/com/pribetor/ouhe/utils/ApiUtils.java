/*
 * Reads the device ANDROID_ID and turns Retrofit responses into calls on a LifefulApiCallBack. All
 * three checkResponse overloads report a missing response or body as failure, and on the success
 * code they pull the payload reflectively from the response's getData method; other codes fail
 * with the server's code and message. Only the overload that takes the Call handles the
 * not-logged-in code: it refreshes the token, stores it in preferences, in the User instance and
 * in the shared API request, then retries a clone of the call through the overload without
 * refresh, so one response triggers at most one refresh.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.App;
import com.pribetor.ouhe.activities.NetworkActivity;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.RefreshTokenApiRequest;
import com.pribetor.ouhe.api.response.MatchHotListApiResponse;
import com.pribetor.ouhe.models.RefreshTokenModel;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;

import java.lang.reflect.Method;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiUtils {

    /**
     * 根据ANDROID_ID获取手机唯一识别码  
     * @param context
     * @return
     */
    public static String getUniquePsuedoID(Context context) {
        // Returns the Settings.Secure ANDROID_ID string as is, with no hashing or fallback.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 检查接口返回值  
     * @param call
     * @param response
     * @param apiCallback
     * @param <M>
     */
    public static <M extends ApiResponse> void checkResponse(Call call, Response<M> response, LifefulApiCallBack apiCallback) {
        // Both of these early exits report a null error code, unlike the server errors further
        // down, which pass the response's own code.
        if (response == null) {
            Log.e("ApiUtils", "未获取到数据");
            apiCallback.failedCallback(null, "未获取到数据");
            return;
        } else if (response.body() == null) {
            Log.e("ApiUtils", "无数据返回");
            apiCallback.failedCallback(null, "无数据返回");
            return;
        } else {
            final ApiResponse apiResponse = response.body();
            if (apiResponse.getCode().equals(AlphaBallConstants.API_SUCCESS_CODE)) {

                // getDeclaredMethods lists only methods declared on the concrete response class,
                // so a getData inherited from a superclass is not found and the branch after the
                // loop reports success with null.
                Class responseClass = apiResponse.getClass();
                Method[] methods = responseClass.getDeclaredMethods();
                boolean ifSuccess = false;
                for (Method method : methods) {
                    Log.d("ApiUtils", "  method: " + method.getName());
                    // The first method whose name starts with getData, in the order
                    // getDeclaredMethods yields, decides the outcome; any later getData methods
                    // are ignored.
                    if (method.getName().startsWith("getData")) {
                        Object result;
                        try {
                            result = method.invoke(apiResponse);
                        } catch (Exception e) {
                            Log.e("invoke ", e.getMessage());
                            // On an invocation failure ifSuccess becomes true, so the check after
                            // the loop skips successCallback and neither callback is invoked.
                            ifSuccess = true;
                            break;
                        }

                        // A null payload counts as success only for MatchHotListApiResponse; for
                        // every other type it becomes failedCallback with the success code and the
                        // empty-data message.
                        if (result != null || responseClass == MatchHotListApiResponse.class) {
                            apiCallback.successCallback(result);
                        } else {
                            apiCallback.failedCallback(apiResponse.getCode(), "暂无数据");
                        }
                        return;
                    }
                }
                // Reached when no declared method starts with getData: the call succeeded but
                // carries no payload, so null is passed as the result.
                if (!ifSuccess) {
                    apiCallback.successCallback(null);
                }

            } else if (apiResponse.getCode().equals(AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN)) {
                // 未经过授权，尝试刷新token
                RefreshTokenApiRequest apiRequest = new RefreshTokenApiRequest();
                // The anonymous callback captures call, apiResponse and apiCallback so that the
                // outcome of the refresh is reported to the original caller.
                HttpClient.request(Backend.Api.refreshToken, apiRequest, new LifefulApiCallBack(new ApiCallback<RefreshTokenModel>() {
                    @Override
                    public void successCallback(RefreshTokenModel result) {
                        Log.d("refreshToken", "跟新token成功");
                        // Expiry is an absolute epoch-millisecond time and expires is in seconds,
                        // so expires 7200 at now = 1,000,000 ms gives 1,000,000 + 7,200,000 =
                        // 8,200,000.
                        Long expiresTime = new Date().getTime() + result.getExpires() * 1000L;
                        // 更新token
                        PreferenceUtils.saveString(App.getContext(), "refresh_token", result.getRefreshToken());
                        PreferenceUtils.saveString(App.getContext(), "user_id", result.getUserId());
                        PreferenceUtils.saveString(App.getContext(), "expire_time", String.valueOf(expiresTime));
                        PreferenceUtils.saveString(App.getContext(), "token", result.getToken());
                        // When no User is held yet, a new one is built from the refresh result and
                        // installed with setUserInstance; in both branches the shared API request
                        // gets the new token before the retry.
                        User userNew = UserService.getUserInstance();
                        if (userNew != null) {
                            userNew.setToken(result.getToken());
                            userNew.setRefreshToken(result.getRefreshToken());
                            userNew.setUserId(result.getUserId());
                            userNew.setTokenExpireTime(expiresTime);
                            ApiRequestService.getApiRequest().setToken(result.getToken());
                        } else {
                            User user = new User();
                            user.setTokenExpireTime(expiresTime);
                            user.setToken(result.getToken());
                            user.setRefreshToken(result.getRefreshToken());
                            user.setUserId(result.getUserId());
                            ApiRequestService.getApiRequest().setToken(result.getToken());
                            UserService.setUserInstance(user);
                        }
                        // 重新请求接口
                        Call callNew = call.clone();
                        callNew.enqueue(new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                // The retry goes to the two-argument overload, which does not
                                // refresh again, so a second not-logged-in reply is reported as a
                                // plain failure.
                                checkResponse(response, apiCallback);
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                apiCallback.failedCallback(null, t.getMessage());
                            }
                        });
                    }

                    @Override
                    public void failedCallback(String errorCode, String errorMessage) {
                        // A refresh failure reports the original response's code and message, not
                        // the refresh error passed in.
                        apiCallback.failedCallback(apiResponse.getCode(), apiResponse.getMessage());
                    }

                }, null));
            } else {
                apiCallback.failedCallback(apiResponse.getCode(), apiResponse.getMessage());
            }

        }
    }

    /**
     * 检查接口返回值(不刷新token)
     * @param response
     * @param apiCallback
     * @param <M>
     */
    public static <M extends ApiResponse> void checkResponse(Response<M> response, LifefulApiCallBack apiCallback) {
        // Same as the first overload, except that the not-logged-in code is treated like any other
        // error code.
        if (response == null) {
            Log.e("ApiUtils", "未获取到数据");
            apiCallback.failedCallback(null, "未获取到数据");
            return;
        } else if (response.body() == null) {
            Log.e("ApiUtils", "无数据返回");
            apiCallback.failedCallback(null, "无数据返回");
            return;
        } else {
            final ApiResponse apiResponse = response.body();
            if (apiResponse.getCode().equals(AlphaBallConstants.API_SUCCESS_CODE)) {

                Class responseClass = apiResponse.getClass();
                Method[] methods = responseClass.getDeclaredMethods();
                Log.d("ApiUtils", "class: " + responseClass + " has methods");
                boolean ifSuccess = false;
                for (Method method : methods) {
                    Log.d("ApiUtils", "  method: " + method.getName());
                    if (method.getName().startsWith("getData")) {
                        Object result;
                        try {
                            result = method.invoke(apiResponse);
                        } catch (Exception e) {
                            Log.e("invoke ", e.getMessage());
                            ifSuccess = true;
                            break;
                        }

                        if (result != null || responseClass == MatchHotListApiResponse.class) {
                            apiCallback.successCallback(result);
                        } else {
                            apiCallback.failedCallback(apiResponse.getCode(), "暂无数据");
                        }
                        return;
                    }
                }
                if (!ifSuccess) {
                    apiCallback.successCallback(null);
                }

            } else {
                apiCallback.failedCallback(apiResponse.getCode(), apiResponse.getMessage());
            }

        }
    }


    /**
     * 统一处理返回结果  
     *
     * @param activity
     * @param response
     * @param apiCallback
     * @param <M>
     */
    public static <M extends ApiResponse> void checkResponse(NetworkActivity activity, Response<M> response, LifefulApiCallBack apiCallback) {
        if (response == null) {
            Log.e("ApiUtils", "未获取到数据");
            apiCallback.failedCallback(null, "未获取到数据");
            return;
        } else if (response.body() == null) {
            Log.e("ApiUtils", "无数据返回");
            apiCallback.failedCallback(null, "无数据返回");
            return;
        } else {
            final ApiResponse apiResponse = response.body();
            if (apiResponse.getCode().equals(AlphaBallConstants.API_SUCCESS_CODE)) {

                Class responseClass = apiResponse.getClass();
                Method[] methods = responseClass.getDeclaredMethods();
                Log.d("ApiUtils", "class: " + responseClass + " has methods");
                boolean ifSuccess = false;
                for (Method method : methods) {
                    Log.d("ApiUtils", "  method: " + method.getName());
                    if (method.getName().startsWith("getData")) {
                        Object result;
                        try {
                            result = method.invoke(apiResponse);
                        } catch (Exception e) {
                            Log.e("invoke ", e.getMessage());
                            ifSuccess = true;
                            break;
                        }

                        // Differs from the two-argument form in one rule: a null getData result is
                        // always a failure, with no exception for MatchHotListApiResponse.
                        if (result != null) {
                            apiCallback.successCallback(result);
                        } else {
                            apiCallback.failedCallback(apiResponse.getCode(), "暂无数据");
                        }
                        return;
                    }
                }
                if (!ifSuccess) {
                    apiCallback.successCallback(null);
                }

            } else {
                apiCallback.failedCallback(apiResponse.getCode(), apiResponse.getMessage());
            }

        }
    }

}
