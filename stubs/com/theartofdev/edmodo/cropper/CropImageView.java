// Stand-in for Android-Image-Cropper (not served by the registry): only the members the app calls.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private CropImageView() {
    }
}
