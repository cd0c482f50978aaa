/*
 * Logs the tap and sets the project model's retry count to 0; this step is skipped when no project
 * model exists.
 */
package com.renrazo.dravovik.splash.ui

import android.view.View
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.agilelogger.ALog

object PrivacyLoginNormalClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ALog.d("PrivacyDialog", "click desc0, LOGIN_NORMAL")
        ModuleManager.getProjectModel()?.setRetryCount(0)
    }
}
