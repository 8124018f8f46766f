/*
 * Response for a posted reply that carries only the code and message from ApiResponse; toString
 * prints them on separate lines.
 */
package com.pribetor.ouhe.apis.postContentReply;

import com.pribetor.ouhe.apis.ApiResponse;

public class PostContentReplyApiResponse extends ApiResponse {
    public PostContentReplyApiResponse(String code, String message) {
        super(code, message);
    }

    @Override
    public String toString() {
        return "PostContentReplyApiResponse{" +
                "code=" + getCode() +
                "\nmessage=" + getMessage() +
                "\n}";
    }
}
