/*
 * Delivers a typed result M, or a failure's status code and message.
 */
package com.pribetor.ouhe.api;

public interface ApiCallback<M> {

    void successCallback(M data);

    void failedCallback(String statusCode, String message);
}
