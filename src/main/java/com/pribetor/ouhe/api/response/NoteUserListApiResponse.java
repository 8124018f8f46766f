/*
 * Holds a NoteShortModel list with the code and message. The list is stored by reference and
 * returned as is.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.NoteShortModel;

import java.util.List;

public class NoteUserListApiResponse extends ApiResponse {
    private List<NoteShortModel> data;

    public NoteUserListApiResponse(String code, String message, List<NoteShortModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<NoteShortModel> getData() {
        return data;
    }

    /**
     * The prefix printed here is "NoteUserPayListApiResponse{", and code, message and data follow
     * with no separators.
     */
    @Override
    public String toString() {
        return "NoteUserPayListApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                '}';
    }
}
