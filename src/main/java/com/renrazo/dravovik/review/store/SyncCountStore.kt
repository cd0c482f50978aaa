package com.renrazo.dravovik.review.store

import android.content.Context
import com.renrazo.base.BaseApplication

/** How many downloaded lessons wait to be synchronised to this device (-1: none to offer again). */
object SyncCountStore {
    private const val PREFS = "review_sync_count"
    private const val KEY = "sync_count"

    private fun prefs() = BaseApplication.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun loadSyncCount(): Int = prefs().getInt(KEY, 0)

    fun saveSyncCount(count: Int) {
        prefs().edit().putInt(KEY, count).apply()
    }
}
