/*
 * Carries only a code and message and has no payload field.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;

public class PostContentReplyApiResponse extends ApiResponse {
    public PostContentReplyApiResponse(String code, String message) {
        super(code, message);
    }

    /**
     * Prints the code and message on separate lines, then a newline before the closing brace.
     */
    @Override
    public String toString() {
        return "PostContentReplyApiResponse{" +
                "code=" + getCode() +
                "\nmessage=" + getMessage() +
                "\n" +
                '}';
    }
}
