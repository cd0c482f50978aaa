/*
 * JSON bean of the checkout counter's pay types, which CounterInfo.Data.checkout_counter holds.
 * The lists start empty and the guide text starts blank, while voucher_info and home_page_banner
 * start null, so readers must check those two.
 */
package com.android.ttcjpaysdk.integrated.counter.data

/** The checkout counter's pay types and their summary (vouchers, banner, guide text). */
class CheckoutCounterResponse {
    var paytype_info: PayTypeInfo = PayTypeInfo()

    class PayTypeInfo {
        var sub_pay_type_sum_info: SubPayTypeSumInfo = SubPayTypeSumInfo()
    }

    class SubPayTypeSumInfo {
        var sub_pay_type_info_list: ArrayList<SubPayTypeInfo> = ArrayList()
        var voucher_msg_list: ArrayList<String> = ArrayList()
        var voucher_info: VoucherInfo? = null
        var home_page_guide_text: String = ""
        var home_page_banner: HomePageBanner? = null
    }

    class HomePageBanner {
        var btn_action: String = ""
        var banner_text: String = ""
    }
}
