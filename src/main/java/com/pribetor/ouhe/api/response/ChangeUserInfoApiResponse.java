/*
 * data is typed as Object, so callers must check or cast it before use; getData returns it
 * unchanged.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;

public class ChangeUserInfoApiResponse extends ApiResponse {

    private Object data;

    public ChangeUserInfoApiResponse(String code, String message, Object data) {
        super(code, message);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
