/*
 * Fills process-wide statics when the application starts: the application context, the IWXAPI
 * handle registered under WX_APP_ID, an optional RSA key pair taken from system properties, and
 * the server URLs.
 */
package com.pribetor.ouhe;

import android.app.Application;
import android.content.Context;

import com.pribetor.ouhe.api.RSAKeys;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {

    public static Context context;

    public static IWXAPI mWxApi;

    // 推送设备号，登录和刷新 token 时上报
    public static String UMENG_DEVICE_TOKEN;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Static readers such as getContext see null until onCreate reaches this line.
        context = getApplicationContext();
        mWxApi = WXAPIFactory.createWXAPI(this, AlphaBallConstants.WX_APP_ID, true);
        mWxApi.registerApp(AlphaBallConstants.WX_APP_ID);
        // Local run: the key pair shared with the server comes from system properties.
        String pub = System.getProperty("ouhe.rsa.public");
        String priv = System.getProperty("ouhe.rsa.private");
        // The keys are replaced only when both properties exist; with either one missing, RSAKeys
        // keeps its prior values.
        if (pub != null && priv != null) {
            RSAKeys.pub = pub;
            RSAKeys.priv = priv;
        }
        AlphaBallConstants.useServerSetting();
    }
}
