/*
 * Downloads an image through Glide on a new thread and copies it into DCIM/Camera under a random
 * name. It then asks the media scanner to index the file and shows the result as a Toast.
 * donwloadImg stores the context, queues the path in pendingPaths and starts a thread running
 * saveFileRunnable, which takes one path from the queue. copy writes the bytes and sends the scan
 * broadcast, and messageHandler shows the message. The static context is read by all of these and
 * is replaced on every call.
 */
package com.pribetor.ouhe.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DonwloadSaveImg {

    private static final String TAG = "PictureActivity";
    /**
     * Shared by every call: starting another download replaces both values. Each runnable takes
     * its own path from pendingPaths.
     */
    private static String filePath;
    private static Context context;
    private static final ConcurrentLinkedQueue<String> pendingPaths = new ConcurrentLinkedQueue<>();

    public static void donwloadImg(Context context, String filePath) {
        DonwloadSaveImg.context = context;
        DonwloadSaveImg.filePath = filePath;
        // ConcurrentLinkedQueue rejects null elements, so a null path is queued as an empty
        // string, which the runnable treats as nothing to save.
        pendingPaths.offer(filePath == null ? "" : filePath);
        new Thread(saveFileRunnable).start();
    }

    private static Activity getActivity() {
        // Unwraps ContextWrapper layers until an Activity or a non-wrapper is reached. This
        // reassigns the shared static context, so later Glide, broadcast and Toast calls use the
        // unwrapped one.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity)
            return (Activity) context;
        return null;
    }

    //下载图片并保存到相册目录
    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            // Each started thread removes one entry, oldest first, so concurrent downloads do not
            // read each other's path through the static field.
            String filePath = pendingPaths.poll();
            String saveMessage = mSaveMessage;
            try {
                // An empty path skips saving and reports the failure message.
                if (!TextUtils.isEmpty(filePath)) {
                    //加载图片
                    File file = Glide.with(context)
                            .load(filePath)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    // 截取文件后缀
                    String filePostfix = filePath.substring(filePath.lastIndexOf("."));
                    // 判断图片类型
                    if (filePostfix.contains("?")) {
                        filePostfix = filePostfix.substring(0, filePostfix.indexOf("?"));
                    }
                    if (filePostfix.contains("/")) {
                        filePostfix = "";
                    }
                    // 随机命名
                    String fileName = UUID.randomUUID().toString() + filePostfix;

                    // appDir is the full destination file, for example <external
                    // storage>/DCIM/Camera/<uuid>.jpg, not a directory.
                    File appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);

                    // When external storage is not mounted, nothing is written and the failure
                    // message is shown.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //检查权限(6.0以上做权限判断)
                        boolean allGranted = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String[] permissions = {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            };
                            for (String permission : permissions) {
                                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                                    //进入到这里代表没有权限.
                                    if (null != getActivity()) {
                                        // Request code 101 is handed to the Activity, and the
                                        // answer arrives in that Activity's permission callback.
                                        // No request is sent when no Activity can be found.
                                        getActivity().requestPermissions(permissions, 101);
                                    }
                                    allGranted = false;
                                }

                            }
                        }
                        // When permission is missing, a request with code 101 is sent and nothing
                        // is copied, so the failure message stays.
                        if (allGranted) {
                            copy(file, appDir);
                            // copy swallows its own exceptions, so success is judged only by the
                            // copy existing with the same byte length as Glide's downloaded file.
                            if (appDir.exists() && appDir.length() == file.length()) {
                                saveMessage = "图片保存成功！";
                            }
                        }
                    }
                }
            } catch (Exception e) {
                saveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // The message's obj carries the text, and handleMessage casts it back to String.
            messageHandler.sendMessage(messageHandler.obtainMessage(0, saveMessage));
        }
    };

    /**
     * Creates missing parent directories, streams the file in 1 KB chunks and sends a media-scan
     * broadcast so galleries list the new file. Errors are printed, not thrown, and both streams
     * are closed in finally.
     */
    public static void copy(File src, File dst) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            if (!dst.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }

            if (!dst.exists()) {
                dst.createNewFile();
            }

            inStream = new FileInputStream(src);
            outStream = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop.
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intentBc.setData(Uri.fromFile(dst));
            // Uses the static context, so donwloadImg must have set it before copy runs.
            context.sendBroadcast(intentBc);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Failure text, used as each run's initial result.
     */
    private static String mSaveMessage = "图片保存失败！";

    //Handler用于在主线程提示保存结果
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Toasts through the shared static context with the text the runnable sent.
            Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
        }
    };
}
