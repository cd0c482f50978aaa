/*
 * Wraps one SharedPreferences file, chosen by name and opened in private mode. getInstance and its
 * aliases build a new wrapper on each call; getters return the given default for a missing key.
 * Setters commit through apply(), so the new value can be read at once while the disk write
 * happens later.
 */
package com.renrazo.base.utility

import android.content.Context
import android.content.SharedPreferences

/** A named preferences file of the app ("default" when none is named), read and written by key. */
class PreferenceHelper private constructor(private val prefs: SharedPreferences) {

    /**
     * If the key holds a value of another type, SharedPreferences throws instead of returning the
     * default; the other getters behave the same way.
     */
    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    /**
     * Once the key is removed, the getters return their defaults again.
     */
    fun remove(key: String) = prefs.edit().remove(key).apply()

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    companion object {
        private const val DEFAULT_NAME = "default"

        @JvmStatic
        @JvmOverloads
        fun getInstance(context: Context?, name: String = DEFAULT_NAME): PreferenceHelper {
            // A null context falls back to the app context. The application context is used so
            // that the wrapper holds no reference to an activity.
            val ctx = (context ?: com.renrazo.doraemon.utility.getAppContext()).applicationContext
                ?: com.renrazo.doraemon.utility.getAppContext()
            return PreferenceHelper(ctx.getSharedPreferences(name, Context.MODE_PRIVATE))
        }

        // These aliases all pass the name through to getInstance unchanged.
        @JvmStatic
        fun of(context: Context?, name: String): PreferenceHelper = getInstance(context, name)

        @JvmStatic
        fun getPreferences(context: Context?, name: String): PreferenceHelper = getInstance(context, name)

        @JvmStatic
        fun get(context: Context?, name: String): PreferenceHelper = getInstance(context, name)
    }
}
