/*
 * Resolves a picked image Uri to a local file path, then hands that file to UploadImage when it
 * exists and is under 5 MB, or shows a toast otherwise. Document Uris are resolved by their
 * provider authority, plain content Uris through a MediaStore query in getImagePath, and file Uris
 * directly from their path. The resolved path is returned whether or not the upload started, and
 * it may be null.
 */
package com.pribetor.ouhe.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.pribetor.ouhe.models.OssModel;

import java.io.File;
import java.io.FileInputStream;

public class AddImageUtil {

    /**
     * 处理图片添加结果  
     * @param context
     * @param model
     * @param data 本地图片的Uri
     * @param callback 上传成功的回调
     * @return 返回本地图片的地址  
     */
    public static String handleImageAddResult(Context context, OssModel model, Uri data, UploadSuccessCallback callback) {
        String imagePath = null;
        Uri uri = data;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            uri.getAuthority();
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:id, and the part after the colon becomes
                // an _ID selection on the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download document ids are parsed as a numeric row id; a non-numeric id throws
                // NumberFormatException here, outside the try block below.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(context, contentUri, null);
            } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId1 = DocumentsContract.getDocumentId(uri);
                final String[] split = docId1.split(":");
                final String type = split[0];
                // Only the primary volume is mapped to a path; any other volume leaves imagePath
                // null.
                if ("primary".equalsIgnoreCase(type)) {
                    // 主存储下的相对路径
                    imagePath = Environment.getExternalStorageDirectory() + "/" + split[1];

                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(context, uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();

        }

        try {
            // A null imagePath makes this constructor throw, which lands in the catch below and is
            // only logged.
            File file = new File(imagePath);
            if (file.exists()) {
                int size;
                try (FileInputStream inputStream = new FileInputStream(file)) {
                    size = inputStream.available();
                }
                // The limit is 5 × 1024 × 1024 = 5,242,880 bytes, compared against available() on
                // a freshly opened stream.
                if (size < 1024 * 1024 * 5) {
                    new UploadImage(context, model, imagePath, callback).execute();
                } else {
                    Toast.makeText(context, "文件过大，不能上传", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "未能获取到文件", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CommunityAddArticle", "发送相册文件失败");
        }

        return imagePath;
    }

    /**
     * 获取图片的地址  
     */
    private static String getImagePath(Context context, Uri uri, String selection) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Reads the DATA column of the first matching row; with no row or no cursor the
                // result stays null.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }


}
