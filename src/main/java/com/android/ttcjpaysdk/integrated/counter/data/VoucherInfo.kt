package com.android.ttcjpaysdk.integrated.counter.data

/** The vouchers a pay type offers, with their summary label. */
class VoucherInfo {
    var vouchers_label: String = ""
    var vouchers: ArrayList<Voucher> = ArrayList()

    class Voucher {
        var voucher_no: String = ""
        var voucher_type: String = ""
        /** In cents. */
        var reduce_amount: Long = 0
        var label: String = ""
    }
}
