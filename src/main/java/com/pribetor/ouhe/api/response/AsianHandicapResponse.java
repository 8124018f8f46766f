/*
 * Response for a list of NoteMatchViewPointsAsian; the constructor takes only code and message, so
 * getData returns null until setData is called.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.NoteMatchViewPointsAsian;

import java.util.List;

public class AsianHandicapResponse extends ApiResponse{
    public List<NoteMatchViewPointsAsian> getData() {
        return data;
    }

    private List<NoteMatchViewPointsAsian> data;

    public AsianHandicapResponse(String code, String message) {
        super(code, message);
    }

    public void setData(List<NoteMatchViewPointsAsian> data) {
        this.data = data;
    }
}
