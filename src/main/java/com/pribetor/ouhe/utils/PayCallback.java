/*
 * Single-method callback whose successCallback takes nothing and returns nothing.
 */
package com.pribetor.ouhe.utils;

public interface PayCallback {
    void successCallback();
}
