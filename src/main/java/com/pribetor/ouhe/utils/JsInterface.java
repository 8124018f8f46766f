/*
 * Bridge exposed to WebView JavaScript; only methods marked @JavascriptInterface can be called
 * from the page. It returns the current user and the shared API request parameters as fastjson
 * strings, shows toasts, and forwards share requests. Share requests go to WRKShareUtil after the
 * target string is mapped to an integer code and the app-wide WX API is prepared.
 */
package com.pribetor.ouhe.utils;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class JsInterface {

    /**
     * 获取用户信息
     */

    @JavascriptInterface
    public String getUserInfo() {
        // Returns an empty string, not null, when no user instance exists.
        String s = "";
        if (UserService.getUserInstance() != null) {
            s = JSONObject.toJSONString(UserService.getUserInstance());
        }
        return s;
    }

    @JavascriptInterface
    public String getCommonParamter() {
        return JSONObject.toJSONString(ApiRequestService.getApiRequest());
    }

    @JavascriptInterface
    public void showMessage(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void getWxShare(String json) {
        // A missing target makes getString return null, which falls through to the final else.
        // Putting the literals first in the equals calls keeps null from throwing.
        JSONObject shareParams = JSON.parseObject(json);
        String target = shareParams.getString("target");
        int wxSharetarget;
        // Mapping used: wxTimeline is 1, wxFavorite is 2 and wxSession is 0; any other target
        // shows a toast and shares nothing.
        if ("wxTimeline".equals(target)) {
            wxSharetarget = 1;
        } else if ("wxFavorite".equals(target)) {
            wxSharetarget = 2;
        } else if ("wxSession".equals(target)) {
            wxSharetarget = 0;
        } else {
            Toast.makeText(App.getContext(), "目前只支持微信分享", Toast.LENGTH_SHORT).show();
            return;
        }
        // The API object is created and registered only on first use, then kept in App.mWxApi for
        // later shares.
        if (App.mWxApi == null) {
            App.mWxApi = WXAPIFactory.createWXAPI(App.getContext(), "YOUR_WX_APP_ID", true);
            App.mWxApi.registerApp("YOUR_WX_APP_ID");
        }
        WRKShareUtil.shareToWx(shareParams, App.getContext(), wxSharetarget);
    }
}
