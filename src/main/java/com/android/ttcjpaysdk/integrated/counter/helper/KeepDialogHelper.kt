package com.android.ttcjpaysdk.integrated.counter.helper

import android.text.TextUtils

import com.android.ttcjpaysdk.base.utils.CJPaySpUtils

/**
 * Keep Dialog 显示去重 Helper
 *
 * 功能：
 * - 记录最近一次显示挽留弹窗时的 tradeNo 哈希值
 * - 同一笔订单（相同哈希值）不重复显示挽留弹窗
 */
object KeepDialogHelper {

    /**
     * 判断是否需要显示 Keep Dialog
     *
     * @param hashedTradeNo trade_no 的哈希值
     * @return true 表示需要显示，false 表示为空或已显示过
     */
    fun shouldShowKeepDialog(hashedTradeNo: String): Boolean {
        if (TextUtils.isEmpty(hashedTradeNo)) {
            return false
        }
        // Only the last shown hash is stored. For A, then B, then A, A shows again. An empty hash
        // is never shown and never stored.
        val lastShownTradeNo =
            CJPaySpUtils.getString("cj_pay_sp_key_keep_dialog_showed_with_trade_no", "")
        return !TextUtils.equals(hashedTradeNo, lastShownTradeNo)
    }

    /**
     * 标记 Keep Dialog 已显示
     *
     * @param hashedTradeNo trade_no 的哈希值
     */
    fun markKeepDialogShown(hashedTradeNo: String) {
        if (!TextUtils.isEmpty(hashedTradeNo)) {
            CJPaySpUtils.putString(
                "cj_pay_sp_key_keep_dialog_showed_with_trade_no",
                hashedTradeNo,
            )
        }
    }
}
