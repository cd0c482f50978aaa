/*
 * JSON bean of a pay channel's promotions; CounterInfo.PayTypeItemInfo.quick_pay holds one, and
 * its strings start empty.
 */
package com.android.ttcjpaysdk.integrated.counter.data

/** Promotions of a pay channel. */
class PromotionContainer {
    var promotion_info: PromotionInfo = PromotionInfo()

    class PromotionInfo {
        var card_banner: String = ""
        var card_banner_button_label: String = ""
    }
}
