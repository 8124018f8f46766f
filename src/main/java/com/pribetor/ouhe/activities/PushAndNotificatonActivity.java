/*
 * Push settings screen built on NetworkActivity. fetchNetworkData requests the user's
 * configuration with the shared request from ApiRequestService. On success it passes the returned
 * JSON array to a new PushFragment and shows that fragment with setFragment. showNetworkData only
 * starts the fetch again. Failures go to NetworkUtil.dealFailedNetwork along with this screen's
 * title text.
 */
package com.pribetor.ouhe.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.userConfig.UserConfigApi;
import com.pribetor.ouhe.fragments.PushFragment;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.NetworkUtil;
import com.alibaba.fastjson.JSONArray;

public class PushAndNotificatonActivity extends NetworkActivity {

    @Override
    protected void fetchNetworkData() {
        UserConfigApi.request(ApiRequestService.getApiRequest(), new ApiCallback<JSONArray>() {
            @Override
            public void successCallback(JSONArray data) {
                Bundle bundle = new Bundle();
                // fastjson's JSONArray is Serializable, so the whole array travels in the
                // fragment's arguments under the key "data".
                bundle.putSerializable("data", data);
                Fragment fragment = new PushFragment();
                fragment.setArguments(bundle);
                setFragment(fragment);
            }

            @Override
            public void failedCallback(String code, String message) {
                NetworkUtil.dealFailedNetwork(code, message, PushAndNotificatonActivity.this, "推送设置");
            }
        });
    }

    @Override
    public void showNetworkData() {
        fetchNetworkData();
    }
}
