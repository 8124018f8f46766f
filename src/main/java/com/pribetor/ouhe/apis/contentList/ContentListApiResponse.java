/*
 * Typed reply of contentList that adds a CommunityContensModel payload, read through getData, to
 * the code and message held by ApiResponse.
 */
package com.pribetor.ouhe.apis.contentList;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.CommunityContensModel;

public class ContentListApiResponse extends ApiResponse {
    private CommunityContensModel data;

    public ContentListApiResponse(String code, String message, CommunityContensModel data) {
        super(code, message);
        this.data = data;
    }

    public CommunityContensModel getData() {
        return data;
    }

    /**
     * Unlike the other response classes shown, this one includes the inherited code and message,
     * each on its own line.
     */
    @Override
    public String toString() {
        return "ContentListApiResponse{" +
                "code=" + getCode() +
                "\nmessage=" + getMessage() +
                "\ndata=" + data +
                '}';
    }
}
