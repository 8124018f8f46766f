/*
 * Response carrying a list of Banner items with the ApiResponse code and message; data is set only
 * through the constructor.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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
     * Prints code and message from the base as well as data, separated by newlines rather than
     * commas.
     */
    @Override
    public String toString() {
        return "BannersApiResponse{" +
                "code=" + this.getCode() +
                "\nmessage=" + this.getMessage() +
                "\ndata=" + data +
                '}';
    }
}
