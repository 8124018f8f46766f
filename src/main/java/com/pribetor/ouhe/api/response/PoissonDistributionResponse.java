/*
 * Pairs a PoissonDistributionModel payload with the code and message. It has no setter, so the
 * field keeps the constructor's reference.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.PoissonDistributionModel;

public class PoissonDistributionResponse extends ApiResponse {
    private PoissonDistributionModel data;

    public PoissonDistributionResponse(String code, String message, PoissonDistributionModel data) {
        super(code, message);
        this.data = data;
    }

    public PoissonDistributionModel getData() {
        return data;
    }
}
