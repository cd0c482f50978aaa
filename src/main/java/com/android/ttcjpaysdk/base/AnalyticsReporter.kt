package com.android.ttcjpaysdk.base

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import org.json.JSONObject

/**
 * The cashier's analytics: events go to the host app through its observer's onEvent. The result
 * code set last is added to the next report made without an event name.
 */
class AnalyticsReporter private constructor() {

    private var resultCode: Int = 0

    fun setResultCode(code: Int): AnalyticsReporter? {
        resultCode = code
        return this
    }

    /** Reports the counter's result ("wallet_cashier_result") with the code set last. */
    fun report(params: JSONObject?) {
        val body = params ?: JSONObject()
        body.put("result", resultCode)
        report("wallet_cashier_result", body)
    }

    fun report(event: String, params: JSONObject?) {
        val map = HashMap<String, String>()
        params?.keys()?.forEach { key -> map[key] = params.opt(key)?.toString() ?: "" }
        TTCJPayUtils.getInstance().observer?.onEvent(event, map)
    }

    /** Reports that the flow ended with this result code. */
    fun reportEvent(code: Int) {
        setResultCode(code)
        report(null)
    }

    companion object {
        private val instance = AnalyticsReporter()

        @JvmStatic
        fun getInstance(): AnalyticsReporter = instance
    }
}
