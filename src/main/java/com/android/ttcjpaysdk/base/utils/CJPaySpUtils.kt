/*
 * Reads and writes strings in one private preferences file; when BaseApplication.getApp() gives
 * null, reads return the default and writes are dropped.
 */
package com.android.ttcjpaysdk.base.utils

import android.content.Context
import com.renrazo.base.BaseApplication

/**
 * The cashier's own preferences ("cj_pay_sp"), kept in the application's shared preferences.
 */
object CJPaySpUtils {
    private const val NAME = "cj_pay_sp"

    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        prefs()?.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String) {
        // apply() writes asynchronously, so this returns before the value reaches disk.
        prefs()?.edit()?.putString(key, value)?.apply()
    }

    private fun prefs() = BaseApplication.getApp()?.getSharedPreferences(NAME, Context.MODE_PRIVATE)
}
