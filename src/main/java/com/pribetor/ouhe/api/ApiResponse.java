package com.pribetor.ouhe.api;

/**
 * Base of every response: the server's result code and message. Subclasses add the data field
 * and its single getData… method.
 */
public class ApiResponse {

    private String code;

    private String message;

    public ApiResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
