/*
 * Turns the counter's payment methods and voucher data into org.json arrays of voucher objects,
 * and answers banner and guide-text questions from shared state read through CounterManager.
 * buildPaymentVouchers chooses between a flat scan of quickpay/addcard methods and the bytepay
 * path, which gathers labelled sub-methods, then creditpay vouchers, then two fallbacks. Every
 * voucher becomes a JSON object through voucherToJson, and a voucher whose conversion throws is
 * skipped rather than failing the whole array. The banner helpers look only at home_page_banner,
 * and each one matches a single btn_action value.
 */
package com.android.ttcjpaysdk.integrated.counter.helper

import android.text.TextUtils
import com.android.ttcjpaysdk.integrated.counter.CounterConfig
import com.android.ttcjpaysdk.integrated.counter.state.CounterManager
import com.android.ttcjpaysdk.integrated.counter.data.CounterInfo
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.PromotionContainer
import com.android.ttcjpaysdk.integrated.counter.data.VoucherInfo
import org.json.JSONArray
import org.json.JSONObject

class VoucherJsonBuilder {
    companion object {
        /**
         * When CounterConfig.isBytepayStyle() is false, only quickpay and addcard methods with a
         * non-empty vouchers_label contribute, and each voucher is tagged with that method's card
         * front_bank_code.
         */
        fun buildPaymentVouchers(paymentMethods: ArrayList<PaymentMethodInfo>): JSONArray =
            if (CounterConfig.isBytepayStyle()) {
                buildBytepayVouchers(paymentMethods)
            } else {
                val array = JSONArray()
                paymentMethods.filter { (it.paymentType == "quickpay" || it.paymentType == "addcard") && !TextUtils.isEmpty(it.voucher_info.vouchers_label) }
                    .forEach { info ->
                        info.voucher_info.vouchers.forEach { voucher ->
                            try {
                                array.put(voucherToJson(voucher, info.card.front_bank_code))
                            } catch (_: Exception) {
                            }
                        }
                    }
                array
            }

        /**
         * Builds the array in four stages, and the order matters because the two fallbacks read
         * array and quick as they stand after the earlier stages. For example, one labelled
         * sub-method holding two vouchers and no creditpay sub-method gives a two-element array.
         */
        private fun buildBytepayVouchers(list: ArrayList<PaymentMethodInfo>): JSONArray {
            val array = JSONArray()
            // Stays null when there is no bytepay method or it has no sub-methods; it is an empty
            // list when sub-methods exist but none is labelled. The summary fallback below tells
            // these two cases apart.
            var quick: List<PaymentMethodInfo>? = null
            val bytepay = list.find { it.paymentType == "bytepay" }
            if (bytepay != null) {
                quick =
                    bytepay.subMethodInfo?.filter { !TextUtils.isEmpty(it.voucher_info.vouchers_label) }
            }
            quick?.forEach { info ->
                info.voucher_info.vouchers.forEach { voucher ->
                    try {
                        array.put(voucherToJson(voucher, info.front_bank_code))
                    } catch (_: Exception) {
                    }
                }
            }
            // The creditpay sub-method is looked up among all sub-methods, labelled or not, and
            // passing true adds the vouchers of every credit method, not just the chosen one.
            val creditpay = bytepay?.subMethodInfo?.find { it.paymentType == "creditpay" }
            if (creditpay != null) {
                buildCreditVoucherObjects(creditpay, true).forEach {
                    array.put(it)
                }
            }
            // A single labelled method without concrete vouchers still reports its label
            if (array.length() == 0 && quick != null && quick.size == 1 && quick[0].voucher_info.vouchers.size == 0 && !TextUtils.isEmpty(
                    quick[0].voucher_info.vouchers_label
                )
            )
                // This object carries only "label", with no id, type, reduce or bank code.
                try {
                    val obj = JSONObject()
                    obj.put("label", quick[0].voucher_info.vouchers_label)
                    array.put(obj)
                } catch (e: Exception) {
                }
            // Without labelled sub-methods, fall back to the summary vouchers
            if (quick != null && quick.isEmpty()) {
                // The summary vouchers are added only when voucher_msg_list is non-empty, and
                // their front_bank_code is the empty string.
                val paytypeInfo = CounterManager.getPayTypeData()
                val size = paytypeInfo?.paytype_info?.sub_pay_type_sum_info?.voucher_msg_list?.size
                if (size != null && size > 0) {
                    paytypeInfo?.let { m ->
                        m.paytype_info?.sub_pay_type_sum_info?.let {
                            it.voucher_info?.vouchers?.forEach { v ->
                                try {
                                    array.put(voucherToJson(v, ""))
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
            }
            return array
        }

        /**
         * Returns true only when no quickpay/addcard method has a label and both card_banner and
         * card_banner_button_label of the bytepay quickpay promotion are non-empty.
         */
        fun shouldShowCardBanner(paymentMethods: ArrayList<PaymentMethodInfo>): Boolean {
            val quickPay = paymentMethods.find { (it.paymentType == "quickpay" || it.paymentType == "addcard") && !TextUtils.isEmpty(it.voucher_info.vouchers_label) }
            val promotionInfo = getPromotionInfo(CounterManager.counterInfo)
            return !(
                !TextUtils.isEmpty(
                    quickPay?.voucher_info?.vouchers_label
                ) || TextUtils.isEmpty(
                    promotionInfo.card_banner
                ) || TextUtils.isEmpty(promotionInfo.card_banner_button_label)
                )
        }

        /**
         * The result depends only on CounterManager's pay type data and not on the argument.
         */
        fun hasHomePageGuideText(paymentMethods: ArrayList<PaymentMethodInfo>): Boolean =
            !TextUtils.isEmpty(
                CounterManager.getPayTypeData().paytype_info.sub_pay_type_sum_info.home_page_guide_text
            )

        /**
         * Never returns null: a fresh default PromotionInfo is returned unless a "bytepay" item
         * lists "quickpay" in its pay_channels.
         */
        fun getPromotionInfo(paytypeInfo: CounterInfo?): PromotionContainer.PromotionInfo {
            var promotionInfo = PromotionContainer.PromotionInfo()
            if (paytypeInfo != null) {
                label@for (paytypeItem in paytypeInfo.data.paytype_items) {
                    when (paytypeItem.ptcode) {
                        "bytepay" -> {
                            for (pc in paytypeItem.paytype_item.paytype_info.pay_channels) {
                                if (pc == "quickpay") {
                                    promotionInfo =
                                        paytypeItem.paytype_item.paytype_info.quick_pay.promotion_info
                                    // Stops at the first matching bytepay item, so any later
                                    // bytepay items are ignored.
                                    break@label
                                }
                            }
                        }
                    }
                }
            }
            return promotionInfo
        }

        fun buildVoucherArray(info: PaymentMethodInfo, bankCode: String?): JSONArray {
            val array = JSONArray()
            buildVoucherObjects(info, bankCode, false).forEach {
                array.put(it)
            }
            return array
        }

        /**
         * Creditpay methods go through the credit builder, where bankCode is ignored; every other
         * method converts its own vouchers with the given bankCode.
         */
        fun buildVoucherObjects(info: PaymentMethodInfo, bankCode: String?, paymentom: Boolean): ArrayList<JSONObject> {
            val list: ArrayList<JSONObject> = ArrayList()
            if (info.paymentType == "creditpay") {
                buildCreditVoucherObjects(info, paymentom).forEach {
                    list.add(it)
                }
            } else {
                info.voucher_info.vouchers.forEach { voucher ->
                    try {
                        list.add(voucherToJson(voucher, bankCode))
                    } catch (_: Exception) {
                    }
                }
            }
            return list
        }

        /**
         * For example, with methods A (choose false) and B (choose true), paymentom false yields
         * only B's vouchers, while true yields both A's and B's.
         */
        private fun buildCreditVoucherObjects(info: PaymentMethodInfo, paymentom: Boolean): ArrayList<JSONObject> {
            var list: ArrayList<JSONObject> = ArrayList()
            val creditPayMethods = info.pay_type_data.credit_pay_methods
            // With no credit methods, the vouchers on pay_type_data itself are used, with the
            // fixed code "1" in the bank-code field.
            if (creditPayMethods.isEmpty()) {
                info.pay_type_data.voucher_info.vouchers.forEach { voucher ->
                    try {
                        list.add(voucherToJson(voucher, "1"))
                    } catch (_: Exception) {
                    }
                }
            } else {
                creditPayMethods.forEach { method ->
                    if (paymentom || (!paymentom && method.choose)) {
                        method.voucher_info.vouchers.forEach { voucher ->
                            try {
                                // The method's installment value fills the front_bank_code field
                                // here.
                                list.add(
                                    voucherToJson(
                                        voucher,
                                        method.installment
                                    )
                                )
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
            return list
        }

        /**
         * Returns a partly filled object if a put throws, because the exception is caught after
         * the failing field. With org.json, a null bankCode removes the key, so front_bank_code is
         * absent rather than null.
         */
        fun voucherToJson(info: VoucherInfo.Voucher, bankCode: String?): JSONObject {
            val obj = JSONObject()
            try {
                obj.put("id", info.voucher_no)
                // Only "discount_voucher" maps to 0; any other type, including an empty one, maps
                // to 1.
                obj.put("type", if (info.voucher_type == "discount_voucher") 0 else 1)
                obj.put("reduce", info.reduce_amount)
                obj.put("label", info.label)
                obj.put("front_bank_code", bankCode)
            } catch (_: Exception) {
            }
            return obj
        }

        fun hasVoucherPayInfo(): Boolean {
            // Returns true only when a trade-confirm response exists, voucher_type and
            // real_trade_amount are non-empty, there is no random discount, and voucher_type is
            // neither "0" nor "10".
            val payInfo = CounterManager.tradeConfirmResponse?.let { it.data.pay_params.channel_data.pay_info }
            return !(
                payInfo == null || TextUtils.isEmpty(
                    payInfo.voucher_type
                ) || TextUtils.isEmpty(payInfo.real_trade_amount) || payInfo.has_random_discount || payInfo.voucher_type == "0" || payInfo.voucher_type == "10"
                )
        }

        /**
         * True only when btn_action is "combine_pay" and banner_text is non-empty.
         */
        fun isCombinePayBanner(): Boolean {
            var combinePayBanner = false
            val btnAction =
                CounterManager.getPayTypeData()?.paytype_info?.sub_pay_type_sum_info?.home_page_banner?.btn_action
            if (btnAction == "combine_pay") {
                combinePayBanner =
                    !TextUtils.isEmpty(CounterManager.getPayTypeData()?.paytype_info?.sub_pay_type_sum_info?.home_page_banner?.banner_text)
            }
            return combinePayBanner
        }

        /**
         * Returns "" when btn_action is not "sub_pay_type_list"; otherwise it returns banner_text,
         * which may be null.
         */
        fun getSubPayTypeBannerText(): String? {
            var subPayTypeBannerText: String? = ""
            val btnAction =
                CounterManager.getPayTypeData()?.paytype_info?.sub_pay_type_sum_info?.home_page_banner?.btn_action
            if (btnAction == "sub_pay_type_list") {
                subPayTypeBannerText =
                    CounterManager.getPayTypeData()?.paytype_info?.sub_pay_type_sum_info?.home_page_banner?.banner_text
            }
            return subPayTypeBannerText
        }

        /**
         * Same as getSubPayTypeBannerText but keyed on "bindcard"; it returns "" on no match, or
         * banner_text, which may be null.
         */
        fun getBindCardBannerText(): String? {
            var subPayTypeBannerText: String? = ""
            val btnAction =
                CounterManager.getPayTypeData()?.paytype_info?.sub_pay_type_sum_info?.home_page_banner?.btn_action
            if (btnAction == "bindcard") {
                subPayTypeBannerText =
                    CounterManager.getPayTypeData()?.paytype_info?.sub_pay_type_sum_info?.home_page_banner?.banner_text
            }
            return subPayTypeBannerText
        }
    }
}
