/*
 * Pairs a NoteExpertProtocolModel payload with the code and message from the constructor. The
 * class has no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.NoteExpertProtocolModel;

public class NoteExpertProtocolApiResponse extends ApiResponse {
    private NoteExpertProtocolModel data;

    public NoteExpertProtocolApiResponse(String code, String message, NoteExpertProtocolModel data) {
        super(code, message);
        this.data = data;
    }

    public NoteExpertProtocolModel getData() {
        return data;
    }

    /**
     * Code, message and payload run together unseparated, as in "code=0message=okdata=...", and a
     * null payload prints as "data=null".
     */
    @Override
    public String toString() {
        return "NoteExpertProtocolApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                '}';
    }
}
