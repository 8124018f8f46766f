/*
 * Pairs a NoteDetailModel payload with the code and message. The payload is set once by the
 * constructor.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.NoteDetailModel;

public class NoteDetailApiResponse extends ApiResponse {
    private NoteDetailModel data;

    public NoteDetailApiResponse(String code, String message, NoteDetailModel data) {
        super(code, message);
        this.data = data;
    }

    public NoteDetailModel getData() {
        return data;
    }

    /**
     * All three values are concatenated with no separator between them, so code "0" and message
     * "ok" appear as "code=0message=ok".
     */
    @Override
    public String toString() {
        return "NoteDetailApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                '}';
    }
}
