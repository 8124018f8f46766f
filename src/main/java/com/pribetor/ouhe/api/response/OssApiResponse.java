/*
 * Pairs an OssModel payload with the code and message. The payload is set only by the constructor.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.OssModel;

public class OssApiResponse extends ApiResponse {
    private OssModel data;

    public OssApiResponse(String code, String message, OssModel data) {
        super(code, message);
        this.data = data;
    }

    public OssModel getData() {
        return data;
    }

    /**
     * Values are concatenated with no separators, so a null payload ends the text as "data=null}".
     */
    @Override
    public String toString() {
        return "OssApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                '}';
    }
}
