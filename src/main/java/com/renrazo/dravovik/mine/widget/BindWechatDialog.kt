package com.renrazo.dravovik.mine.widget

import android.app.Activity
import android.content.Context

/**
 * Asks the user to bind the WeChat service account for reminders: the AuthCodeDialog with the
 * service code to copy into WeChat. The reminder page stays open behind it.
 */
class BindWechatDialog(context: Context) {

    private val dialog = AuthCodeDialog(context)

    /** Puts the service code in; fromPushSwitch says the reminder switch asked for it. */
    fun setPushSwitch(activity: Activity, serviceCode: String, fromPushSwitch: Boolean) {
        dialog.showAuthCode(activity, serviceCode, false)
    }

    fun show() {
        dialog.show()
    }
}
