package com.android.ttcjpaysdk.integrated.counter.data

/** The trade's state as the server reports it after payment. */
class TradeQueryBean {
    var code: String = ""
    var msg: String = ""
    var data: Data = Data()

    class Data {
        var trade_info: TradeInfo = TradeInfo()
    }

    class TradeInfo {
        var trade_no: String = ""
        var ptcode: String = ""
        /** SUCCESS, PROCESSING, FAIL, TIMEOUT. */
        var trade_status: String = ""
        var trade_status_desc_msg: String = ""
        /** In cents. */
        var amount: Long = 0
    }
}
