package com.renrazo.dravovik.component.update

import android.app.Activity
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.R

/**
 * The app's update check. This build has no update service to ask, so the installed version is
 * the newest there is: a check the user asked for says so, an automatic one says nothing.
 */
object UpdateChecker {

    @JvmStatic
    fun checkUpdate(activity: Activity, manual: Boolean) {
        if (manual && !activity.isFinishing) {
            ToastUtils.showToast(activity, activity.getString(R.string.update_checker_latest))
        }
    }
}
