/*
 * Like ApiCallback, but success delivers an untyped Object instead of M.
 */
package com.pribetor.ouhe.api;

public interface ApiCallbackNo {

    void successCallback(Object data);

    void failedCallback(String statusCode, String message);
}
