package com.android.ttcjpaysdk.integrated.counter.data

/** One pay type of the checkout counter (bank card, balance, income, credit pay, new card). */
class SubPayTypeInfo {
    var sub_pay_type: String = ""
    /** "1": available. */
    var status: String = ""
    var home_page_show: Boolean = false
    var index: Int = 0
    var icon_url: String = ""
    var title: String = ""
    var sub_title: String = ""
    var mark: String = ""
    var identity_verify_way: String = ""
    var pay_type_data: PayTypeData = PayTypeData()

    class PayTypeData {
        var bank_code: String = ""
        var voucher_info: VoucherInfo = VoucherInfo()
        var card_add_ext: String = ""
        var card_type: String = ""
        var voucher_msg_list: ArrayList<String> = ArrayList()
        var show_combine_pay: Boolean = false
    }
}
