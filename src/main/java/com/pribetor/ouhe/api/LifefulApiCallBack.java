/*
 * Wraps an ApiCallback so results are delivered only while a weakly held Lifeful reports alive.
 * Failures with a missing code or message get the defaults 9999 and the unknown-error text.
 */
package com.pribetor.ouhe.api;

import com.pribetor.ouhe.Lifeful;

import java.lang.ref.WeakReference;

public class LifefulApiCallBack<T> {
    private WeakReference<Lifeful> mLifefulWeakReference;
    private ApiCallback<T> mApiCallback;

    public LifefulApiCallBack(ApiCallback<T> apiCallback, Lifeful lifeful) {
        if (lifeful == null) {
            // With no owner given, a lambda Lifeful that always answers true is stored in its
            // place.
            mLifefulWeakReference = new WeakReference<>(() -> true);
        } else {
            mLifefulWeakReference = new WeakReference<>(lifeful);
        }
        this.mApiCallback = apiCallback;
    }

    public void successCallback(T response) {
        if (isAlive()) {
            mApiCallback.successCallback(response);
        }
    }

    public void failedCallback(String code, String t) {
        if (isAlive()) {
            if (code == null) {
                code = "9999";
            }
            if (t == null) {
                t = "未知错误";
            }
            mApiCallback.failedCallback(code, t);
        }
    }

    /**
     * False when the reference is missing or cleared, otherwise whatever the owner's own isAlive
     * returns.
     */
    private boolean isAlive() {
        if (null == mLifefulWeakReference) return false;
        Lifeful lifeful = mLifefulWeakReference.get();
        if (null == lifeful) {
            return false;
        }
        return lifeful.isAlive();
    }
}
