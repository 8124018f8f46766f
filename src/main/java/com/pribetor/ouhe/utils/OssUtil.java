/*
 * Uploads local image files to an Alibaba Cloud OSS bucket. getOSSClient builds a client from an
 * access key pair and an endpoint. The upload methods name each object with getObjectImageKey,
 * which decodes the file and puts its pixel size and a random UUID into a key under a year-month
 * folder. upload blocks until the put finishes and returns the object's public URL, or null on any
 * exception; asyncUploadImage only queues the put and logs a successful result.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

public class OssUtil {

    private static String getDateString() {
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    /**
     * Each call creates a new client; the key pair reaches the SDK as plain text through
     * OSSPlainTextAKSKCredentialProvider.
     */
    public static OSS getOSSClient(Context context, String accessKey, String secretKey, String endpoint) {

        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(accessKey, secretKey);
        OSS oss = new OSSClient(context, endpoint, credentialProvider);
        return oss;
    }

    /**
     * Example: a 480 x 320 file named a.gif gets image/<yyyyMM>/<uuid>.ww480.hh320.gif.jpg, and
     * a.png gets image/<yyyyMM>/<uuid>.ww480.hh320.jpg. The gif test is case-sensitive and checks
     * only the last three characters.
     */
    public static String getObjectImageKey(String filename) {
        String date = getDateString();
        String template = "image/%s/%s.jpg";
        if (filename.endsWith("gif")) {
            template = "image/%s/%s.gif.jpg";
        }

        // Decodes the whole file only to read its size. A missing or undecodable file is named
        // with a size of 0 x 0.
        Bitmap loacalBitmap = getLoacalBitmap(filename);
        int width = loacalBitmap == null ? 0 : loacalBitmap.getWidth();
        int height = loacalBitmap == null ? 0 : loacalBitmap.getHeight();

        String filePath = String.format(template, date, UUID.randomUUID().toString() + ".ww" + width + ".hh" + height);

        return filePath;
    }

    public static String uploadImage(OSS oss, String bucketName, String filePath) {
        String objectKey = getObjectImageKey(filePath);
        return upload(oss, bucketName, objectKey, filePath);
    }

    /**
     * The key is computed before queueing. The method returns at once, and the caller gets neither
     * the key nor the result. Exceptions raised while queueing are printed, not rethrown.
     */
    public static void asyncUploadImage(OSS oss, String bucketName, String filePath) {
        final String objectKey = getObjectImageKey(filePath);

        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        try {
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("oss", "oss result: " + result);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * putObject runs synchronously. Any exception from the upload or from building the URL is
     * printed and the method returns null, so null is the only failure signal callers get.
     */
    public static String upload(OSS oss, String bucketName, String objectKey, String upfilePath) {

        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, upfilePath);

        try {
            PutObjectResult putResult = oss.putObject(put);
            String objectURL = oss.presignPublicObjectURL(bucketName, objectKey);
            Log.e("", String.format("PublicObjectURL:%s", objectURL));
            return objectURL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
