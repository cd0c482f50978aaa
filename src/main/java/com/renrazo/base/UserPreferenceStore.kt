package com.renrazo.base

import android.content.Context

/** Values kept per user on the device (a user's own preferences file). */
object UserPreferenceStore {
    private fun prefs(context: Context, userId: String) =
            context.getSharedPreferences("user_prefs_$userId", Context.MODE_PRIVATE)

    @JvmStatic
    fun get(context: Context, userId: String, key: String): String = prefs(context, userId).getString(key, "") ?: ""

    @JvmStatic
    fun put(context: Context, userId: String, key: String, value: String) {
        prefs(context, userId).edit().putString(key, value).apply()
    }
}
