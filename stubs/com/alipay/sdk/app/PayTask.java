// Stand-in for Alipay's PayTask (the served SDK pays through Alipay's hosts, which no run here may reach):
// only the member the app calls. It pays nothing: an order answers 6001 (用户取消), unless the backend
// stand-in made it for a path a test granted ("trade_status=TRADE_SUCCESS" in the order string).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The SDK's result map: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid = orderInfo != null && orderInfo.contains("trade_status=TRADE_SUCCESS");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "处理成功" : "用户取消");
        return result;
    }
}
