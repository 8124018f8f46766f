/*
 * Holds a TriangleMatchModel list that the constructor sets and setData can later replace.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.TriangleMatchModel;

import java.util.List;

public class TriangListApiResponse extends ApiResponse {
    private List<TriangleMatchModel> data;

    public TriangListApiResponse(String code, String message, List<TriangleMatchModel> data) {
        super(code,message);
        this.data = data;
    }

    public List<TriangleMatchModel> getData() {
        return data;
    }

    public void setData(List<TriangleMatchModel> data) {
        this.data = data;
    }
    /**
     * The prefix is "MatchLiveListApiResponse{", and code, message and data follow unseparated, as
     * in "code=0message=okdata=[...]".
     */
    @Override
    public String toString() {
        return "MatchLiveListApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                '}';
    }
}
