/*
 * Launch screen that sets the server base URLs, restores the saved user and token, then starts
 * MainActivity and finishes. If it is not the task root and was opened by the launcher MAIN
 * intent, it finishes at once, so tapping the icon again returns to the running task. Any
 * exception during setup still leads to MainActivity.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.os.Bundle;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;

public class SplashScreenActivity extends BaseActivity {

    private ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void successCallback(Object response) {
            startMainActivity();
        }

        @Override
        public void failedCallback(String errorCode, String errorMessage) {
            startMainActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) { //避免开启多个SplashScreenActivity
            Intent intent = getIntent();
            if(intent != null) {
                String action = intent.getAction();
                if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // The order matters: URLs are set first, the user and token are loaded next, then
        // MainActivity starts; an exception at any step is printed and MainActivity still starts.
        try {
            setContentView(R.layout.activity_splash_screen);
            setServerUrls();
            loadUserFromDisk();//从文件中初始化用户登录数据
            startMainActivity();
        }catch (Exception e){
            e.printStackTrace();
            startMainActivity();
        }
    }

    private void startMainActivity(){
        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 从文件中初始化用户登录数据
     */
    private void loadUserFromDisk() {
        UserService.loadUserFromDisk(SplashScreenActivity.this);
        // Copies the loaded user's token into the shared API request so that later calls carry it;
        // this has to come after loadUserFromDisk.
        ApiRequestService.getApiRequest().setToken((UserService.getUserInstance().getToken()));
    }

    private void setServerUrls() {
        // Writes the base URLs and the channel into static constants, then useServerSetting is
        // called on them, before any request is made.
        AlphaBallConstants.SERVER_URL_BASE = "https://backend.sportsapp.example/";
        AlphaBallConstants.SERVER_COMMUNITY_URL_BASE = "https://forum.sportsapp.example/";
        AlphaBallConstants.SERVER_URL = "https://backend.sportsapp.example/";
        AlphaBallConstants.SERVER_COMMUNITY_URL = "https://forum.sportsapp.example/v1/";
        AlphaBallConstants.APK_CHANNEL="default";
        AlphaBallConstants.useServerSetting();
    }
}
