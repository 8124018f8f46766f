/*
 * Copies the three named entries of a payment SDK's result map into fields once, at construction,
 * so callers read getters instead of map keys.
 */
package com.pribetor.ouhe.utils;

import java.util.Map;

/**
 * The map PayTask.payV2 returns, read into its three fields. resultStatus "9000" means paid.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        // A null map, like a map missing a key, leaves the matching fields null. getResultStatus()
        // then can never equal "9000".
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
