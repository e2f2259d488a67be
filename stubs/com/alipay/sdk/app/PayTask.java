/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not on Maven Central).
 * A billing service: this stand-in never takes a payment. Every order is answered unpaid, with
 * resultStatus "6001" (the user left the cashier without paying).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string. Blocking: call it off the main thread. The answer has the keys
     * resultStatus ("9000" paid, "6001" not paid by the user, others failed), result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
