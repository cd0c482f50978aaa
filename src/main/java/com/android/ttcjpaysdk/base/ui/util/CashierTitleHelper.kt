/*
 * Picks the cashier title from settings and falls back to the caller's default when the setting is
 * empty; for example, "" with "Pay" returns "Pay".
 */
package com.android.ttcjpaysdk.base.ui.util

import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager

class CashierTitleHelper {
    companion object CashierTitleProvider {
        /**
         * 获取收银台标题，如果settings中为空则使用defaultTitle
         */
        fun getCashierTitleOrDefault(defaultTitle: String?): String? {
            val cashierTitleFromSetting = CJPaySettingsManager.getInstance().getSettings().cashier_title
            val cashierTitle = if (cashierTitleFromSetting.isNotEmpty()) cashierTitleFromSetting else null
            return cashierTitle ?: defaultTitle
        }
    }
}
