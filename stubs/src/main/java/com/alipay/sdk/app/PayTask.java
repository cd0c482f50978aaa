// Stands in for the Alipay client SDK's PayTask (com.alipay.sdk.app), which no registry serves.
// payV2 hands the order to the payment stand-in (standin.pay.Payments): it ends unpaid, as if the
// user left the cashier ("6001"), unless a test's own call set another result. "9000" is paid,
// "4000" failed.
package com.alipay.sdk.app;

import android.app.Activity;

import standin.pay.Payments;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_PAID = "9000";
    public static final String RESULT_FAILED = "4000";
    public static final String RESULT_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Pays the order; the map holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> request = new HashMap<>();
        request.put("orderInfo", orderInfo);
        int code = Payments.pay(request);
        Map<String, String> result = new HashMap<>();
        String status = code == Payments.PAID ? RESULT_PAID : code == Payments.CANCELLED ? RESULT_CANCELLED : RESULT_FAILED;
        result.put("resultStatus", status);
        result.put("result", code == Payments.PAID ? orderInfo : "");
        result.put("memo", code == Payments.PAID ? "" : "unpaid");
        return result;
    }
}
