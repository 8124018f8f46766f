/*
 * Starts a token refresh and reports the outcome through the given callback. The one-argument form
 * takes its context from the main activity and does nothing if none is set. The two-argument form
 * posts the request to a Handler, so it runs on a later pass of the calling thread's looper rather
 * than inside the caller.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.refreshToken.RefreshTokenApi;
import com.pribetor.ouhe.apis.refreshToken.RefreshTokenApiRequest;

public class LoginRefresh {
    public static void startRefreshLogin(ApiCallback apiCallback) {
        // With no main activity set, the call is dropped and the callback is never invoked.
        if (MainActivity.getMainActity() != null) {
            LoginRefresh.startRefreshLogin(MainActivity.getMainActity(), apiCallback);
        }
    }

    public static void startRefreshLogin(final Context context, final ApiCallback apiCallback) {
        Log.d(LoginRefresh.class.getSimpleName(), "startRefreshLogin");
        try {
            // Without a callback there is nobody to receive the result, so no refresh is
            // attempted.
            if (apiCallback == null) {
                Log.d(LoginRefresh.class.getSimpleName(), "no api callback, can't refresh token");
                return;
            }
            Log.d(LoginRefresh.class.getSimpleName(), "need to refresh token");

            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d(LoginRefresh.class.getSimpleName(), "request refreshing token");
                        RefreshTokenApiRequest request = new RefreshTokenApiRequest();
                        RefreshTokenApi.request(context, request, apiCallback);
                    } catch (Exception e) {
                        // Any exception while building or sending the request reaches the callback
                        // as a failure with both arguments null.
                        apiCallback.failedCallback(null, null);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(LoginRefresh.class.getSimpleName(), "refresh token failed: " + e.getMessage());
            // Errors while creating the Handler or posting to it are reported in the same way,
            // with both arguments null.
            apiCallback.failedCallback(null, null);
        }
    }
}
