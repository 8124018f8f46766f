/*
 * Pairs the code and message kept by ApiResponse with one PoissonDistributionModel as data; unlike
 * the other response classes here, it does not override toString.
 */
package com.pribetor.ouhe.apis.poissonDistribution;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.PoissonDistributionModel;

public class PoissonDistributionResponse extends ApiResponse {

    private PoissonDistributionModel data;

    public PoissonDistributionResponse(String code, String message, PoissonDistributionModel data){
        super(code, message);
        this.data = data;
    }

    public PoissonDistributionModel getData(){
        return this.data;
    }
}
