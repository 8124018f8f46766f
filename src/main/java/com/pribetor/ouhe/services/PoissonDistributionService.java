/*
 * Holds one Poisson distribution model in a static field, null until set and shared by every
 * reader.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.PoissonDistributionModel;

public class PoissonDistributionService {
    private static PoissonDistributionModel data;

    public static PoissonDistributionModel getData() {
        return data;
    }

    public static void setData(PoissonDistributionModel data) {
        PoissonDistributionService.data = data;
    }
}
