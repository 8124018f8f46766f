/*
 * Holds a NoteShortModel list with a code and message. The list is set only through the
 * constructor.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.NoteShortModel;

import java.util.List;

public class NoteUserPayListApiResponse extends ApiResponse {
    private List<NoteShortModel> data;

    public NoteUserPayListApiResponse(String code, String message, List<NoteShortModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<NoteShortModel> getData() {
        return data;
    }

    /**
     * The fields run together as in "code=0message=okdata=[...]", because no separator is inserted
     * between them.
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
