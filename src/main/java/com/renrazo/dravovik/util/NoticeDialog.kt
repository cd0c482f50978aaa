package com.renrazo.dravovik.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.renrazo.base.BaseApplication

/**
 * Notice helpers: the extra parameters kept for notices, and starting a notice service.
 */
object NoticeDialog {
    @JvmField
    val extraParams = ExtraParams()

    /** Starts the service the notice belongs to (before Android O; from O it runs in the foreground). */
    @JvmStatic
    fun startService(activity: Activity, intent: Intent) {
        activity.startService(intent)
    }

    /** The extra parameters of notices, kept in the "notice_extra_params" preferences. */
    class ExtraParams {
        private val params = HashMap<String, String>()

        fun load() {
            val prefs = BaseApplication.getAppContext().getSharedPreferences("notice_extra_params", Context.MODE_PRIVATE)
            synchronized(params) {
                params.clear()
                for ((key, value) in prefs.all) {
                    if (value != null) params[key] = value.toString()
                }
            }
        }
    }
}
