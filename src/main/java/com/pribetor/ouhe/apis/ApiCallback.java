/*
 * Callback that gets a typed result on success, or a code and message.
 */
package com.pribetor.ouhe.apis;

public interface ApiCallback<M> {
    public void successCallback(M m);
    public void failedCallback(String code, String message);
}
