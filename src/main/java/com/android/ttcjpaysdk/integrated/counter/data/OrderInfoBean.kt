package com.android.ttcjpaysdk.integrated.counter.data

/** The merchant's order behind a trade. */
class OrderInfoBean {
    var out_trade_no: String = ""
    var trade_name: String = ""
    /** In cents. */
    var amount: Long = 0
}
