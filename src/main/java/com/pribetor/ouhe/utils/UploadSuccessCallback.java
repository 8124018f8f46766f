/*
 * Receives the local path, object key and URL once an UploadImage task finishes.
 */
package com.pribetor.ouhe.utils;

public interface UploadSuccessCallback {
    public void callBack(String imagePath, String objectKey, String objectUrlString);
}
