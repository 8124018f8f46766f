/*
 * Holds the banner list returned with the code and message.
 */
package com.pribetor.ouhe.apis.banners;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.Banner;

import java.util.List;

public class BannersApiResponse extends ApiResponse {

    private List<Banner> data;

    public BannersApiResponse(String code, String message, List<Banner> data) {
        super(code, message);
        this.data = data;
    }

    public List<Banner> getData() {
        return data;
    }


    /**
     * Prints code, message and data each on its own line, relying on Banner's own toString for the
     * list items.
     */
    @Override
    public String toString() {
        return "BannersApiResponse{" +
                "code=" + getCode() +
                "\nmessage=" + getMessage() +
                "\ndata=" + data +
                '}';
    }
}
