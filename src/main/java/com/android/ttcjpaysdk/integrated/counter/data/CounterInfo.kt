/*
 * JSON bean of the trade that trade creation returns. CounterManager.setCounterInfo keeps it and
 * copies merchant_info.merchant_id into CounterManager.MerchantInfo. Nested objects default to
 * empty instances, so data.trade_info can be read without null checks; only checkout_counter and
 * promotion_process start null.
 */
package com.android.ttcjpaysdk.integrated.counter.data

/** The trade the counter created: what is bought, its amount and the pay types offered. */
class CounterInfo {
    var data: Data = Data()
    var promotion_process: Map<String, String>? = null

    class Data {
        var merchant_info: MerchantInfo = MerchantInfo()
        var trade_info: TradeInfo = TradeInfo()
        var paytype_items: ArrayList<PayTypeItem> = ArrayList()
        /**
         * Null when the trade came without checkout counter pay types;
         * CounterManager.getPayTypeData then hands out an empty CheckoutCounterResponse instead.
         */
        var checkout_counter: CheckoutCounterResponse? = null
    }

    class MerchantInfo {
        var merchant_id: String = ""
    }

    class TradeInfo {
        var trade_no: String = ""
        var out_trade_no: String = ""
        var trade_name: String = ""
        /** In cents. */
        var amount: Long = 0
    }

    class PayTypeItem {
        /** alipay, wx, bytepay, ... */
        var ptcode: String = ""
        var paytype_item: PayTypeItemDetail = PayTypeItemDetail()
    }

    class PayTypeItemDetail {
        var title: String = ""
        var sub_title: String = ""
        var paytype_info: PayTypeItemInfo = PayTypeItemInfo()
    }

    class PayTypeItemInfo {
        var pay_channels: ArrayList<String> = ArrayList()
        var quick_pay: PromotionContainer = PromotionContainer()
    }
}
