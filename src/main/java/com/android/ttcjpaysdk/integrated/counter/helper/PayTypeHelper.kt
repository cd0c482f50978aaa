/*
 * Reads the pay-type list of the counter response held by CounterManager and answers questions
 * about it, and also turns a SubPayTypeInfo into a PaymentMethodInfo for the add-card row. Each
 * query fetches the response again on every call. When there is no response, it returns a neutral
 * value: 0, false or an empty string. Entries are matched by their sub_pay_type string, and
 * lookups by type use only the first matching entry.
 */
package com.android.ttcjpaysdk.integrated.counter.helper

import android.text.TextUtils

import com.android.ttcjpaysdk.integrated.counter.manager.CounterManager
import com.android.ttcjpaysdk.integrated.counter.data.CounterInfo
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.SubPayTypeInfo

class PayTypeHelper {
    companion object {

        /**
         * Copies display fields from typeInfo and card data from its pay_type_data. The card
         * number and payment type are fixed, so the result always stands for adding a new card,
         * whatever typeInfo holds.
         */
        fun toPaymentMethodInfo(typeInfo: SubPayTypeInfo, isChecked: Boolean): PaymentMethodInfo {
            return PaymentMethodInfo().apply {
                index = typeInfo.index
                icon_url = typeInfo.icon_url
                status = typeInfo.status
                title = typeInfo.title
                sub_title = typeInfo.sub_title
                mark = typeInfo.mark
                // 绑卡
                card_no = "addcard"
                this.isChecked = isChecked
                paymentType = "addcard"
                front_bank_code = typeInfo.pay_type_data.bank_code
                voucher_info = typeInfo.pay_type_data.voucher_info
                identity_verify_way = typeInfo.identity_verify_way
                card_add_ext = typeInfo.pay_type_data.card_add_ext
                card_type_name = typeInfo.pay_type_data.card_type
                voucher_msg_list = typeInfo.pay_type_data.voucher_msg_list
            }
        }

        /**
         * The argument only decides the null case. The count itself comes from CounterManager's
         * response; e.g. a list with two bank_card entries and one balance entry gives 2.
         */
        fun getBankCardCount(checkoutResponse: CounterInfo?): Int {
            if (checkoutResponse == null) {
                return 0
            }

            val params = CounterManager.getCounterResponse()
            if (params != null) {
                return params.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list
                    .count { it.sub_pay_type == "bank_card" }
            }
            return 0
        }

        fun isBalanceAvailable(): Boolean {
            val params = CounterManager.getCounterResponse()
            if (params != null) {
                val balanceInfo = params.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list
                    .firstOrNull { it.sub_pay_type == "balance" }
                // Balance is available only when the first balance entry's status is the string
                // "1". A missing entry or any other status gives false.
                return balanceInfo?.status == "1"
            }
            return false
        }

        fun hasHomePageBalance(): Boolean {
            val params = CounterManager.getCounterResponse()
            if (params != null) {
                // Any balance entry flagged home_page_show counts, not just the first balance
                // entry.
                val balanceInfo = params.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list
                    .firstOrNull { it.sub_pay_type == "balance" && it.home_page_show }
                return balanceInfo != null
            }
            return false
        }

        /**
         * Joins the home-page types in list order under the names below; e.g. bank_card then
         * balance gives "quickpay,balance". Types not listed are skipped, and repeated entries are
         * appended again.
         */
        fun getHomePageTypesString(): String {
            val params = CounterManager.getCounterResponse()
            var result = ""

            params?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.let {
                for (item in it) {
                    if (item.home_page_show) {
                        when (item.sub_pay_type) {
                            "bank_card" -> {
                                result += "quickpay,"
                            }
                            "income" -> {
                                result += "income,"
                            }
                            "credit_pay" -> {
                                result += "creditpay,"
                            }
                            "balance" -> {
                                result += "balance,"
                            }
                            "new_bank_card" -> {
                                result += "addcard,"
                            }
                        }
                    }
                }
            }

            // Drops the trailing comma. With no matching entry the string stays empty and is
            // returned as is.
            if (!TextUtils.isEmpty(result)) {
                result = result.substring(0, result.length - 1)
            }

            return result
        }

        /**
         * Returns false whenever the response, the first balance entry or its pay_type_data is
         * missing. Entries after the first balance entry are not checked.
         */
        fun isBalanceCombinePay(): Boolean {
            val params = CounterManager.getCounterResponse()
            return params?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list
                ?.firstOrNull { it.sub_pay_type == "balance" }
                ?.pay_type_data?.show_combine_pay ?: false
        }

        fun isIncomeCombinePay(): Boolean {
            val params = CounterManager.getCounterResponse()
            return params?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list
                ?.firstOrNull { it.sub_pay_type == "income" }
                ?.pay_type_data?.show_combine_pay ?: false
        }

        /**
         * Applies the same rule as isBalanceAvailable to the first income entry.
         */
        fun isIncomeAvailable(): Boolean {
            val params = CounterManager.getCounterResponse()
            if (params != null) {
                val incomeInfo = params.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list
                    .firstOrNull { it.sub_pay_type == "income" }
                return incomeInfo?.status == "1"
            }
            return false
        }
    }
}
