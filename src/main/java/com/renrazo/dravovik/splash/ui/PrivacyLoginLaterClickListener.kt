/*
 * On click, logs the tap and sets the project model's retry count to 1; when no project model
 * exists, nothing else happens.
 */
package com.renrazo.dravovik.splash.ui

import android.view.View
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.agilelogger.ALog

object PrivacyLoginLaterClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ALog.d("PrivacyDialog", "click title, LOGIN_LATER")
        ModuleManager.getProjectModel()?.setRetryCount(1)
    }

}
