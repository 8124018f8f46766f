/*
 * Asks the backend for an app update and, if one is returned, shows an update dialog listing the
 * changes. When the update is forced, the cancel option is hidden. Pressing confirm sets isDown
 * and downloads the package on a new thread into the external download folder, moving the dialog's
 * progress bar, then launches the system installer and closes the dialog. isDown blocks another
 * check or download while one runs. The static cancleFalse remembers a cancel from a
 * fragment-backed checker, so later fragment-backed checks return at once.
 */
package com.pribetor.ouhe.listener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.models.UpdataDialog;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.TextViewUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppVersionCheckListener {

    Context context;
    Fragment fragment;
    Activity activity;

    /**
     * Set to true on the UI thread when a download starts and cleared by the download thread when
     * it ends.
     */
    boolean isDown = false;
    UpdataDialog updataDialog = null;
    public ProgressBar progressBar = null;
    public String address = "";
    /**
     * Static, so it holds for every instance until the process ends; it is only set by the cancel
     * button of a fragment-backed instance and is never cleared here.
     */
    static boolean cancleFalse;

    public AppVersionCheckListener(Context context) {
        this.context = context;
        // Resolving the activity also replaces the context field with the unwrapped context.
        this.activity = getActivity();
    }

    /**
     * Leaves activity null, so the already-latest toasts are skipped and the permission request in
     * getFileFromServer goes through the fragment.
     */
    public AppVersionCheckListener(Fragment fragment, Context context) {
        this.context = context;
        this.fragment = fragment;
    }

    private Activity getActivity() {
        // Unwraps ContextWrapper layers until it finds an Activity or reaches a base that is not a
        // wrapper, storing each step in the context field; for example, a wrapper around an
        // activity leaves context set to that activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    public void checkVersion() {
        //判断是否正在下载，正在下载则提示并返回
        if (this.isDown) {
            Toast.makeText(context, "正在下载升级包请稍等", Toast.LENGTH_SHORT).show();
            return;
        }

        if (this.fragment != null && cancleFalse) {
            return;
        }

        HttpClient.request(Backend.Api.appVersionUpdate, ApiRequestService.getApiRequest(), new LifefulApiCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void successCallback(JSONObject object) {
                // A null or empty reply means no update; the toast appears only for checkers whose
                // context unwrapped to an activity.
                if (activity != null && (object == null || object.isEmpty())) {
                    Toast.makeText(context, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                } else if (object != null && !object.isEmpty()) {
                    int isForce = object.getIntValue("isForce");
                    updataDialog = new UpdataDialog(context, R.layout.dialog_updataversion, new int[]{R.id.app_version_cancle, R.id.app_version_sure}, isForce);
                    updataDialog.show();
                    TextView versioncode = updataDialog.findViewById(R.id.app_version_code);
                    versioncode.setText(object.getString("version"));
                    TextView msg = updataDialog.findViewById(R.id.app_version_msg);

                    JSONArray content = object.getJSONArray("content");
                    String text = "";
                    // Builds a numbered HTML list; for example, content ["a", "b"] gives "1. a<br
                    // />2. b<br />".
                    for (int i = 0; i < content.size(); i++) {
                        int index = i + 1;
                        text += index + ". " + content.getString(i) + "<br />";
                    }
                    TextViewUtil.setHtmlText(msg, text);
                    if (isForce == 1) {
                        TextView appVersionCancle = updataDialog.findViewById(R.id.app_version_cancle);
                        appVersionCancle.setVisibility(View.GONE);
                        TextView appVersionEmpty = updataDialog.findViewById(R.id.app_version_empty);
                        appVersionEmpty.setVisibility(View.GONE);
                    }
                    // If a download from an earlier dialog is still running, the new dialog's bar
                    // is shown at once, and later progress goes to this newest bar because the
                    // download reads the reassigned field.
                    progressBar = updataDialog.findViewById(R.id.app_version_progressbar);
                    if (isDown) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    updataDialog.setOnCenterItemClickListener((dialog, view) -> {
                        switch (view.getId()) {
                            case R.id.app_version_cancle:
                                updataDialog.dismiss();
                                if (fragment != null) {
                                    cancleFalse = true;
                                }
                                break;
                            case R.id.app_version_sure:
                                // A press while isDown is set is ignored, so no second download
                                // starts during a running one.
                                if (!isDown == true) {
                                    isDown = true;
                                    progressBar.setVisibility(View.VISIBLE);
                                    // The download URL comes from the same reply that opened this
                                    // dialog.
                                    address = object.getString("address");
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            try {
                                                getFileFromServer(address, "aibozuqiu.apk");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                // Cleared even when the download throws, so confirm
                                                // works again afterwards.
                                                isDown = false;
                                            }
                                        }
                                    }.start();
                                }
                                break;
                        }
                        // A non-forced dialog closes after a click unless a download is now
                        // running, which keeps its progress bar visible; a forced dialog stays
                        // open.
                        if (isForce != 1 && !isDown == true) {
                            updataDialog.dismiss();
                        }

                    });
                }
            }

            @Override
            public void failedCallback(String code, String message) {
                // A failure that carries API_SUCCESS_CODE is read as no update available and
                // reported that way, but only for activity-backed checkers.
                if (activity != null && AlphaBallConstants.API_SUCCESS_CODE.equals(code)) {
                    if(context!=null) {
                        Toast.makeText(context, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, (Lifeful) getActivity()));

    }

    /**
     * 获得存储卡中的文件对象
     *
     * @param urlStr 下载路径
     * @param fileNm 文件名称
     */
    public File getFileFromServer(String urlStr, String fileNm) throws IOException {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Any earlier package with the same name is removed before writing.
            File file = new File(Environment.getExternalStorageDirectory() + "/download/", fileNm);
            if (file.exists()) {
                file.delete();
            }
            // Android 6.0移动端安装更新，需要获取手机的sd卡存储读写权限
            boolean hasPremission = true;
            // From Android 6.0 write access is granted at run time; if it is missing, it is
            // requested with code 101 and null is returned without downloading, so the user
            // presses confirm again after granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (String permissionStr : mPermissionList) {
                    if (this.context.checkSelfPermission(permissionStr) != PackageManager.PERMISSION_GRANTED) {
                        if (activity != null) {
                            this.activity.requestPermissions(mPermissionList, 101);
                        } else if (fragment != null) {
                            this.fragment.requestPermissions(mPermissionList, 101);
                        }
                        hasPremission = false;
                    }
                }
            }
            if (hasPremission == false) {
                return null;
            }
            InputStream inputStream = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            try {
                URL url = new URL(urlStr);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                //设置超时间为10秒
                conn.setConnectTimeout(10 * 1000);

                // The bar's maximum is the reported content length, and each read adds its byte
                // count; for example, 1024-byte reads of a 3000-byte body show 1024, 2048, then
                // 3000.
                progressBar.setMax(conn.getContentLength());
                //得到输入流
                inputStream = conn.getInputStream();
                //获取sdcard文件对象
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(inputStream);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    //获取当前下载量
                    progressBar.setProgress(total);
                }
            } catch (Exception e) {
                // On failure the partial file is closed and deleted, so the exists() check below
                // skips installing it.
                e.printStackTrace();
                if (fos != null) {
                    fos.close();
                    fos = null;
                }
                file.delete();
            } finally {
                if (fos != null) {
                    fos.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            // Installs only when a complete file remains, then closes the update dialog.
            if (file.exists()) {
                this.installApk(file);
                updataDialog.dismiss();
            }
            isDown = false;
            return file;
        } else {
            return null;
        }
    }


    /**
     * Opens the package with the system viewer: from Android 7.0 it passes a FileProvider content
     * URI with read access granted, and on earlier versions a plain file URI in a new task.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            // setFlags replaces earlier flags, so this branch carries only the read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "aibozuqiu.apk.fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {//否则使用之前的Uri.fromFile(file)方法获取uri
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开启新任务
        }

        context.startActivity(intent);
    }
}
