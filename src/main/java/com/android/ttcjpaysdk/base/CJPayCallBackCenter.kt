package com.android.ttcjpaysdk.base

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils

/**
 * Holds the result of the payment under way and hands a result code back to the host app's
 * observer (once per payment).
 */
class CJPayCallBackCenter private constructor() {

    /** The payment's result so far (its callback info is sent with the code). */
    var result: TTCJPayResult? = null

    private var delivered = false

    interface ResultSender {
        fun sendResult(callBackInfo: Map<String, String>?)
    }

    /** A sender of the given result code; null when this payment's result has already been sent. */
    fun getCallback(code: Int): ResultSender? {
        if (delivered) {
            return null
        }
        return object : ResultSender {
            override fun sendResult(callBackInfo: Map<String, String>?) {
                if (delivered) {
                    return
                }
                delivered = true
                val payResult = TTCJPayResult(code, callBackInfo)
                result = payResult
                TTCJPayUtils.getInstance().observer?.onPayCallback(payResult)
            }
        }
    }

    /** A new payment starts: no result sent yet. */
    fun reset() {
        result = null
        delivered = false
    }

    companion object {
        private val instance = CJPayCallBackCenter()

        @JvmStatic
        fun getInstance(): CJPayCallBackCenter = instance
    }
}
