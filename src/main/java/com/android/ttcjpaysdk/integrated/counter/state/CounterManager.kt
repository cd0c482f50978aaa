package com.android.ttcjpaysdk.integrated.counter.state

import com.android.ttcjpaysdk.integrated.counter.data.CJPayCashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutCounterResponse
import com.android.ttcjpaysdk.integrated.counter.data.CounterInfo
import com.android.ttcjpaysdk.integrated.counter.manager.CounterManager as Counter

/**
 * The payment under way as the voucher helpers read it: the same state as manager.CounterManager.
 */
object CounterManager {
    val counterInfo: CounterInfo?
        get() = Counter.getCounterInfo()

    val tradeConfirmResponse: CJPayCashdeskResponse?
        get() = Counter.payOrderResponse

    fun getPayTypeData(): CheckoutCounterResponse = Counter.getPayTypeData()
}
