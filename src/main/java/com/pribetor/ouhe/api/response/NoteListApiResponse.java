/*
 * Holds a NoteShortModel list with the code and message. The list is fixed at construction.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.NoteShortModel;

import java.util.List;

public class NoteListApiResponse extends ApiResponse {
    private List<NoteShortModel> data;

    public NoteListApiResponse(String code, String message, List<NoteShortModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<NoteShortModel> getData() {
        return data;
    }

    /**
     * The three values are joined without separators; a null list ends the text as "data=null}".
     */
    @Override
    public String toString() {
        return "NoteListApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                '}';
    }
}
