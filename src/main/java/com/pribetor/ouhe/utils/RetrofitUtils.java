/*
 * Turns OkHttp request and response bodies into text for inspection. Each method returns a fixed
 * marker string for a null body or when reading fails with IOException.
 */
package com.pribetor.ouhe.utils;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RetrofitUtils {
    public static String bodyToString(final RequestBody request) {
        if (request == null) {
            return "null body";
        }
        try {
            // writeTo copies the request body into an in-memory buffer, which readUtf8 then
            // decodes as UTF-8.
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public static String responseBodyToString(final ResponseBody request) {
        if (request == null) {
            return "null body";
        }
        try {
            final Buffer buffer = new Buffer();
            // ResponseBody.string reads the whole body, which can be consumed only once, so the
            // caller cannot read it again afterwards.
            if (request != null)
                return request.string();
            else
                return "";
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
