// Stand-in for the maker's cashier SDK (com.android.ttcjpaysdk): the result of a payment (code: 0
// paid, 102 failed, 104 left by the user) and the cashier's callback info.
package com.android.ttcjpaysdk.ttcjpayapi;

import java.util.HashMap;
import java.util.Map;

public class TTCJPayResult {
    private final int code;
    private final Map<String, String> callBackInfo;

    public TTCJPayResult(int code, Map<String, String> callBackInfo) {
        this.code = code;
        this.callBackInfo = callBackInfo == null ? new HashMap<>() : callBackInfo;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getCallBackInfo() {
        return callBackInfo;
    }
}
