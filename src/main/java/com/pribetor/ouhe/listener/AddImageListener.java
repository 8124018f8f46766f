/*
 * Shows a dialog for choosing a picture source and starts either a gallery picker or a camera
 * capture for a result. The request goes through the hosting fragment if one was given, otherwise
 * through the activity. The camera path writes to a fixed file in the external cache and puts its
 * path and URI in public fields, which the caller reads when the OPEN_PHOTO_REQUEST_CODE result
 * comes back. The gallery path checks storage permission first. When the permission is missing, it
 * only requests it and does not open the picker.
 */
package com.pribetor.ouhe.listener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.pribetor.ouhe.R;

import java.io.File;
import java.io.IOException;

public class AddImageListener implements View.OnClickListener {

    private Activity activity;
    private Context context;
    private Fragment fragment;

    /**
     * Request codes for startActivityForResult; 11 is also used for the storage permission
     * request, so the caller gets the same code for both.
     */
    public static final int OPEN_PHOTO_REQUEST_CODE = 10;
    public static final int CHOOSE_PHOTO_REQUEST_CODE = 11;

    /**
     * Set on each camera tap and left alone by the gallery path, so they hold the last camera
     * target until the next one.
     */
    public Uri imgUrl = null;
    public String cameraImagePath = null;

    public AddImageListener(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Context and activity are read once here, so the fragment must already be attached or both
     * stay null.
     */
    public AddImageListener(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.activity = fragment.getActivity();
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(R.layout.community_add_image);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Views are looked up after show(), because the layout given to setView is only inflated
        // into the dialog once it is shown.
        TextView album = dialog.findViewById(R.id.community_all_image_gallery);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CHOOSE_PHOTO_REQUEST_CODE);
                } else {
                    openAlbum();
                }
                // The dialog closes in both branches, including when only the permission request
                // was made.
                dialog.dismiss();
            }
        });

        TextView camera = dialog.findViewById(R.id.community_all_image_camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建File对象，用于存储拍照后的图片
                File file = new File(activity.getExternalCacheDir(), "imageView.jpg");
                // Any earlier capture is deleted and an empty file is created, so each shot
                // overwrites the same fixed name.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                cameraImagePath = file.getAbsolutePath();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imgUrl = FileProvider.getUriForFile(context,
                            "aibozuqiu.apk.fileProvider", file);

                } else {
                    imgUrl = Uri.fromFile(file);
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUrl);
                // The fragment is preferred so that its own onActivityResult receives the result.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, OPEN_PHOTO_REQUEST_CODE);
                } else if (activity != null) {
                    activity.startActivityForResult(intent, OPEN_PHOTO_REQUEST_CODE);
                }

                dialog.dismiss();
            }
        });

        TextView cancel = dialog.findViewById(R.id.community_all_image_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (this.fragment != null) {
            this.fragment.startActivityForResult(intent, CHOOSE_PHOTO_REQUEST_CODE);
        } else if (this.activity != null) {
            this.activity.startActivityForResult(intent, CHOOSE_PHOTO_REQUEST_CODE);
        }
    }

    public String getCameraImagePath() {
        return cameraImagePath;
    }

}
