package com.android.ttcjpaysdk.integrated.counter.data

/** The confirmed trade: the channel's pay parameters and how the result page behaves. */
class CJPayCashdeskResponse {
    var code: String = ""
    var msg: String = ""
    var data: Data = Data()

    class Data {
        var pay_params: PayParams = PayParams()
        var cashdesk_show_conf: ShowConf = ShowConf()
    }

    class PayParams {
        var ptcode: String = ""
        /** e.g. MWEB for a WeChat H5 payment. */
        var trade_type: String = ""
        var channel_data: ChannelData = ChannelData()
    }

    class ChannelData {
        var pay_info: PayInfo = PayInfo()
    }

    class PayInfo {
        var voucher_type: String = ""
        var real_trade_amount: String = ""
        var has_random_discount: Boolean = false
    }

    class ShowConf {
        /** Seconds the success page stays; -1 keeps it open. */
        var remain_time_s: Long = -1
    }
}
