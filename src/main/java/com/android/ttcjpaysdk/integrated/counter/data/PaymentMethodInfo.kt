/*
 * Row model of the payment method list, where every field has a non-null default except
 * subMethodInfo. Vouchers can sit at three levels: voucher_info on the row,
 * pay_type_data.voucher_info, and one per entry in credit_pay_methods.
 */
package com.android.ttcjpaysdk.integrated.counter.data

/** One row of the counter's payment method list. */
class PaymentMethodInfo {
    var index: Int = 0
    var icon_url: String = ""
    var status: String = ""
    var title: String = ""
    var sub_title: String = ""
    var mark: String = ""
    var card_no: String = ""
    var isChecked: Boolean = false
    /** bytepay, quickpay, addcard, creditpay, balance, alipay, wx, ... */
    var paymentType: String = ""
    var front_bank_code: String = ""
    var voucher_info: VoucherInfo = VoucherInfo()
    var identity_verify_way: String = ""
    var card_add_ext: String = ""
    var card_type_name: String = ""
    var voucher_msg_list: ArrayList<String> = ArrayList()
    var card: Card = Card()
    /**
     * Nested rows of the same type; this is null rather than an empty list until it is set.
     */
    var subMethodInfo: ArrayList<PaymentMethodInfo>? = null
    var pay_type_data: PayTypeData = PayTypeData()

    class Card {
        // A separate copy of the bank code beside the row's own front_bank_code; nothing here
        // keeps the two equal.
        var front_bank_code: String = ""
    }

    class PayTypeData {
        var voucher_info: VoucherInfo = VoucherInfo()
        var credit_pay_methods: ArrayList<CreditPayMethod> = ArrayList()
    }

    class CreditPayMethod {
        var choose: Boolean = false
        var installment: String = ""
        var voucher_info: VoucherInfo = VoucherInfo()
    }
}
