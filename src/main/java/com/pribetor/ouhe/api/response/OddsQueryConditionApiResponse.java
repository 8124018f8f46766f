/*
 * Pairs an OddsQueryConditionModel payload with the code and message. It is fixed once constructed
 * and read through getData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.OddsQueryConditionModel;

public class OddsQueryConditionApiResponse extends ApiResponse {
    private OddsQueryConditionModel data;

    public OddsQueryConditionApiResponse(String code, String message, OddsQueryConditionModel data) {
        super(code, message);
        this.data = data;
    }

    public OddsQueryConditionModel getData() {
        return data;
    }

    /**
     * Prints the payload alone; code and message are not part of the text.
     */
    @Override
    public String toString() {
        return "OddsQueryConditionApiResponse{" +
                "data=" + data +
                '}';
    }
}
