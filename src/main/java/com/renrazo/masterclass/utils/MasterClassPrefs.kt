package com.renrazo.masterclass.utils

import android.content.Context
import com.renrazo.doraemon.utility.getAppContext

/** What the master class pages remember on the device. */
object MasterClassPrefs {

    private const val KEY_EXIT_DIALOG_SHOWN = "recorded_exit_dialog_shown"

    private fun prefs() = getAppContext().getSharedPreferences("master_class", Context.MODE_PRIVATE)

    /** The leave dialog of a recorded lesson is asked once only. */
    @JvmStatic
    fun shouldShowExitDialog(): Boolean = !prefs().getBoolean(KEY_EXIT_DIALOG_SHOWN, false)

    @JvmStatic
    fun markExitDialogShown() {
        prefs().edit().putBoolean(KEY_EXIT_DIALOG_SHOWN, true).apply()
    }
}
