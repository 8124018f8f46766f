// Stand-in for Android-Image-Cropper (not served by the registry): only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static ActivityResult getActivityResult(Intent data) {
        // Reads the intent's data URI, rather than the library's result extra.
        return data != null ? new ActivityResult(data.getData()) : null;
    }

    public static final class ActivityBuilder {
        private ActivityBuilder() {
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            return this;
        }

        /**
         * Opens a plain image picker, not the library's crop screen, so no cropping happens.
         */
        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri mUri;

        ActivityResult(Uri uri) {
            mUri = uri;
        }

        public Uri getUri() {
            return mUri;
        }
    }
}
