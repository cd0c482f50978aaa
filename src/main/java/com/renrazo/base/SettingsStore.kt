package com.renrazo.base

import android.content.Context

/** Settings kept per user (SharedPreferences named after the user id). */
object SettingsStore {
    private fun prefs(userId: String) =
        BaseApplication.getApp().getSharedPreferences("settings_$userId", Context.MODE_PRIVATE)

    @JvmStatic
    fun putBoolean(userId: String, key: String, value: Boolean) {
        prefs(userId).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(userId: String, key: String): Boolean = prefs(userId).getBoolean(key, false)
}
