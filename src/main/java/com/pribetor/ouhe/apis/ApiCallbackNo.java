/*
 * Untyped callback: success delivers an Object, failure a code and message.
 */
package com.pribetor.ouhe.apis;

public interface ApiCallbackNo {
    public void successCallback(Object data);
    public void failedCallback(String code, String message);
}
