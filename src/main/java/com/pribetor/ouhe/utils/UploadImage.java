/*
 * Uploads one local image to OSS storage in the background while a spinner is shown, then reports
 * the local path, object key and resulting URL to a callback. onPreExecute shows the spinner on
 * the UI thread. doInBackground builds the client from the OssModel credentials, derives the key,
 * uploads, and stores the results in fields. onPostExecute then passes those fields on and
 * dismisses the spinner.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.pribetor.ouhe.models.OssModel;
import com.alibaba.sdk.android.oss.OSS;
import com.kaopiz.kprogresshud.KProgressHUD;

public class UploadImage extends AsyncTask {
    private OssModel ossModel;
    private String imagePath;
    private UploadSuccessCallback uploadSuccessCallback;
    private String objectKey;
    private String objectUrlString;
    private Context context;
    private KProgressHUD kProgressHUD;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        kProgressHUD = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在上传")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        kProgressHUD.show();
    }

    public UploadImage(Context context, OssModel ossModel, String imagePath, UploadSuccessCallback uploadSuccessCallback) {
        this.context = context;
        this.ossModel = ossModel;
        this.imagePath = imagePath;
        this.uploadSuccessCallback = uploadSuccessCallback;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        OSS oss = OssUtil.getOSSClient(context, ossModel.getAccessKeyId(), ossModel.getAccessKeySecret(), ossModel.getOssUrl());

        objectKey = OssUtil.getObjectImageKey(imagePath);
        // The returned URL is kept in a field rather than returned, so onPostExecute reads it from
        // there.
        objectUrlString = OssUtil.upload(oss, ossModel.getOssBucketName(), objectKey, imagePath);
        Log.d("oss", "oss_url_string: " + objectUrlString);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // The callback runs whenever the task completes, with whatever upload returned; a null
        // callback only skips the report.
        if (uploadSuccessCallback != null) {
            uploadSuccessCallback.callBack(imagePath, objectKey, objectUrlString);
        }
        kProgressHUD.dismiss();
    }

}
