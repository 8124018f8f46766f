/*
 * Deletes a list of object keys from the bucket named in an OssModel, on an AsyncTask background
 * thread. The constructor only stores the context, model and keys. doInBackground builds a client
 * through OssUtil from the model's key id, secret and URL, then sends one multi-object delete
 * request. Any exception is logged and swallowed, and the task returns null.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.pribetor.ouhe.models.OssModel;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectRequest;

import java.util.List;

/**
 * Description: 删除OSS图片
 */

public class DeleteOssImage extends AsyncTask{

    private Context context;
    private List<String> ossObjectKeys;
    private OssModel ossModel;

    public DeleteOssImage(Context context, OssModel ossModel, List<String> ossObjectKeys) {
        this.context = context;
        this.ossObjectKeys = ossObjectKeys;
        this.ossModel = ossModel;
    }

    @Override
    protected Object doInBackground(Object[] objects) {

        OSS ossClient = OssUtil.getOSSClient(context, ossModel.getAccessKeyId(), ossModel.getAccessKeySecret(), ossModel.getOssUrl());

        DeleteMultipleObjectRequest deleteMultipleObjectRequest = new
                DeleteMultipleObjectRequest(ossModel.getOssBucketName(),ossObjectKeys, true);

        try {
            ossClient.deleteMultipleObject(deleteMultipleObjectRequest);
        }catch (Exception e){
            Log.e("DeleteOssImage","DeleteOssImage failed");
            e.printStackTrace();
        }

        return null;
    }
}
