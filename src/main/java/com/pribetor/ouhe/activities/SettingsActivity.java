/*
 * Settings screen that links its rows to notification settings, the about screen, an update check
 * and account cancellation. On create it shows a fixed version string and asks the backend about
 * updates; only a non-empty answer makes the version row clickable. The cancellation row opens a
 * confirm dialog whose static listener calls the cancellation API and, on success, clears the user
 * data and ends the process. A permission result with request code 101 starts the APK download
 * through AppVersionCheckListener on a background thread.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.UserInfoApiRequest;
import com.pribetor.ouhe.fragments.DialogFragment;
import com.pribetor.ouhe.listener.AppVersionCheckListener;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.PreferenceUtils;
import com.alibaba.fastjson.JSONObject;

public class SettingsActivity extends BaseActivity {

    private LinearLayout pushAndNotificationLayout;

    private LinearLayout aboutAlphaBallLayout;//关于

    private LinearLayout versionLayout; //版本检测

    private LinearLayout cancellationLayout; //注销按钮

    private TextView versionCodeView;

    private ImageView versionCodeIndicatorView;

    /**
     * Built in onCreate; used both by the version row click and by the download after the
     * permission result.
     */
    private AppVersionCheckListener appVersionCheckListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        baseTitleImmersive();

        appVersionCheckListener = new AppVersionCheckListener(SettingsActivity.this);

        pushAndNotificationLayout = findViewById(R.id.settings_push_and_notification);
        pushAndNotificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsActivity.this, NotificationConfigActivity.class);
                SettingsActivity.this.startActivity(intent);
            }
        });

        versionLayout = findViewById(R.id.settings_version);
        aboutAlphaBallLayout = findViewById(R.id.settings_about_alpha_ball);
        cancellationLayout = findViewById(R.id.cancellation_alpha_ball);
        versionCodeView = findViewById(R.id.settings_version_code);
        versionCodeIndicatorView = findViewById(R.id.settings_version_indicator);
        // The displayed version is a literal, not read from package info.
        final String version="2.5.3";
        versionCodeView.setText(version);

        HttpClient.request(Backend.Api.appVersionUpdate, ApiRequestService.getApiRequest(), new LifefulApiCallBack(new ApiCallback<JSONObject>() {
            @Override
            public void successCallback(JSONObject response) {
                // A null or empty answer shows the settings_version_new view, hides the arrow
                // indicator and leaves the row without a click listener.
                if (response == null || response.isEmpty()) {
                    findViewById(R.id.settings_version_new).setVisibility(View.VISIBLE);
                    findViewById(R.id.settings_version_indicator).setVisibility(View.GONE);

                } else {
                    versionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            appVersionCheckListener.checkVersion();
                        }
                    });
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                // A failure whose code equals API_SUCCESS_CODE is handled like the empty-answer
                // case.
                if (AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                    findViewById(R.id.settings_version_new).setVisibility(View.VISIBLE);
                    findViewById(R.id.settings_version_indicator).setVisibility(View.GONE);
                }
            }
        }, this));


        aboutAlphaBallLayout = findViewById(R.id.settings_about_alpha_ball);
        aboutAlphaBallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, AbortActivity.class);
                startActivity(intent);
            }
        });

        cancellationLayout = findViewById(R.id.cancellation_alpha_ball);
        cancellationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is passed as a Serializable argument together with the texts, so
                // the dialog reads everything from its Bundle; "1" is the fragment tag.
                DialogFragment dialog = new DialogFragment();
                Bundle args = new Bundle();
                args.putSerializable("LISTENER_KEY", new CancellationDialogListener());
                args.putString("TITLE_KEY", "温馨提示");
                args.putString("CONTENT_KEY", "如注销账户，您的账户相关数据将被清空，请您慎重考虑，一旦注销将无法找回，是否注销?");
                args.putString("YES_KEY", "确认");
                args.putString("NO_KEY", "取消");
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(),"1");
            }
        });
    }

    /** Static, so the serialized listener holds no activity or view. */
    private static class CancellationDialogListener implements DialogFragment.DialogListener {
        @Override
        public void onDialogPositiveClick(final androidx.fragment.app.DialogFragment dialog) {
            Log.e("cancellation", "click");
            final SettingsActivity activity = (SettingsActivity) dialog.requireActivity();
            HttpClient.request(Backend.Api.cancellation, new UserInfoApiRequest(), new LifefulApiCallBack(new ApiCallback() {
                @Override
                public void successCallback(Object response) {
                    Log.e("cancellation", "dialog");
                    // On success it dismisses the dialog, drops the in-memory user and clears the
                    // stored preferences, then kills its own process; nothing after killProcess
                    // runs.
                    dialog.dismiss();
                    Log.e(String.valueOf(response), String.valueOf(response));
                    UserService.setUserInstance(null);
                    PreferenceUtils.clear(activity);
                    int pid = android.os.Process.myPid();

                    android.os.Process.killProcess(pid);
                }

                @Override
                public void failedCallback(String code, String message) {
                    // Failure is only logged, and the dialog stays open.
                    Log.e(code, message);
                    Log.e(message, code);
                }
            }, activity));
        }

        @Override
        public void onDialogNegativeClick(androidx.fragment.app.DialogFragment dialog) {
            // Cancel only closes the dialog.
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result or any denied permission shows a toast and stops without downloading.
        if (requestCode == 101) {
            if (grantResults.length == 0) {
                Toast.makeText(SettingsActivity.this, "权限不足安装失败", Toast.LENGTH_SHORT).show();
                return;
            }
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(SettingsActivity.this, "权限不足安装失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The download does network and file work, so it runs off the main thread; its
            // exceptions are only printed.
            new Thread(){
                public void run(){
                    try{
                        appVersionCheckListener.getFileFromServer(appVersionCheckListener.address, "aibozuqiu.apk");
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

}
