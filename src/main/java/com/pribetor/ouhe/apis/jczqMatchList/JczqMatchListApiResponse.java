/*
 * Reply of the jczqMatchList call: the base code and message plus one CommunityJczqMatchListModel
 * as data.
 */
package com.pribetor.ouhe.apis.jczqMatchList;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.CommunityJczqMatchListModel;

public class JczqMatchListApiResponse extends ApiResponse {
    private CommunityJczqMatchListModel data;

    public JczqMatchListApiResponse(String code, String message, CommunityJczqMatchListModel data) {
        super(code, message);
        this.data = data;
    }

    public CommunityJczqMatchListModel getData() {
        return data;
    }

    @Override
    public String toString() {
        // Code, message and data are separated by newlines, so the output spans several lines.
        return "JczqMatchListApiResponse{" +
                "code=" + getCode() + '\n' +
                "message=" + getMessage() + '\n' +
                "data=" + data +
                '}';
    }
}
