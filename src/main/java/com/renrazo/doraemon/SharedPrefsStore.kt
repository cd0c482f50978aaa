/*
 * Thin wrappers that read and write single values in a named preferences file through SPUtils,
 * always using the application context.
 */
package com.renrazo.doraemon

import com.renrazo.doraemon.utility.SPUtils

object SharedPrefsStore {

    /**
     * Each getter fetches the SPUtils instance for fileName on every call and passes a default: 0L
     * here, an empty string for strings, false for booleans and 0 for ints.
     */
    fun getLong2(fileName: String?, key: String): Long {
        return SPUtils.getInstance(CommonApplication.getAppContext(), fileName).getLong(key, 0L)
    }

    /**
     * fileName goes to SPUtils unchanged, null included, and the put overload is picked by the
     * type of the value.
     */
    fun putString(fileName: String?, key: String, value: String) {
        SPUtils.getInstance(CommonApplication.getAppContext(), fileName).put(key, value)
    }

    fun getString2(fileName: String?, key: String): String {
        return SPUtils.getInstance(CommonApplication.getAppContext(), fileName).getString(key, "")
    }

    fun putBoolean(fileName: String?, key: String, value: Boolean) {
        SPUtils.getInstance(CommonApplication.getAppContext(), fileName).put(key, value)
    }

    fun getBoolean2(fileName: String?, key: String): Boolean {
        return SPUtils.getInstance(CommonApplication.getAppContext(), fileName).getBoolean(key, false)
    }

    fun getInt2(fileName: String?, key: String): Int {
        return SPUtils.getInstance(CommonApplication.getAppContext(), fileName).getInt(key, 0)
    }

    fun putLong(fileName: String?, key: String, value: Long) {
        SPUtils.getInstance(CommonApplication.getAppContext(), fileName).put(key, value)
    }

    fun putInt(fileName: String?, key: String, value: Int) {
        SPUtils.getInstance(CommonApplication.getAppContext(), fileName).put(key, value)
    }
}
