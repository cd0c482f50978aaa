/*
 * Stores the decision to show the privacy prompt in the show_privacy preference file. The value
 * defaults to true until markPrivacyAccepted stores false, and nothing shown here sets it back to
 * true.
 */
package com.renrazo.dravovik.splash.ui

import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext

object PrivacySettings {
    @JvmStatic
    fun shouldShowPrivacy(): Boolean {
        return SPUtils.getInstance(getAppContext(), "show_privacy")
                .getBoolean("is_show_privacy", true)
    }

    @JvmStatic
    fun markPrivacyAccepted() {
        SPUtils.getInstance(getAppContext(), "show_privacy").put("is_show_privacy", false)
    }
}
