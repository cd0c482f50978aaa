package com.android.ttcjpaysdk.integrated.counter.manager

import com.android.ttcjpaysdk.integrated.counter.data.CJPayCashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutCounterResponse
import com.android.ttcjpaysdk.integrated.counter.data.CounterInfo

/**
 * What the counter knows of the payment under way: the created trade, the confirmed trade and the
 * page's settings. reset() starts a new payment.
 */
object CounterManager {

    object MerchantInfo {
        @JvmField
        var merchantId: String = ""
    }

    class PageConfig {
        var title: String? = null
    }

    private var counterInfo: CounterInfo = CounterInfo()

    /** The confirmed trade (an empty one until the trade is confirmed). */
    @JvmStatic
    var cashdeskResponse: CJPayCashdeskResponse = CJPayCashdeskResponse()

    /** The trade the pay channel was last asked to pay. */
    @JvmStatic
    var payOrderResponse: CJPayCashdeskResponse? = null

    @JvmStatic
    var counterConfig: PageConfig? = null

    @JvmStatic
    fun getCounterInfo(): CounterInfo = counterInfo

    @JvmStatic
    fun setCounterInfo(info: CounterInfo?) {
        counterInfo = info ?: CounterInfo()
        MerchantInfo.merchantId = counterInfo.data.merchant_info.merchant_id
    }

    /** The checkout counter's pay types, when the trade came with them. */
    @JvmStatic
    fun getCounterResponse(): CheckoutCounterResponse? = counterInfo.data.checkout_counter

    @JvmStatic
    fun getPayTypeData(): CheckoutCounterResponse = counterInfo.data.checkout_counter ?: CheckoutCounterResponse()

    @JvmStatic
    fun reset() {
        setCounterInfo(null)
        cashdeskResponse = CJPayCashdeskResponse()
        payOrderResponse = null
        counterConfig = null
    }
}
