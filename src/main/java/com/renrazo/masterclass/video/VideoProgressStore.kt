package com.renrazo.masterclass.video

import android.content.Context
import com.renrazo.doraemon.utility.getAppContext

/** Where each recorded lesson's video was left (ms), by video id, so it plays on from there. */
object VideoProgressStore {

    private fun prefs() = getAppContext().getSharedPreferences("master_class_video_progress", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPosition(vid: String): Long = if (vid.isEmpty()) 0L else prefs().getLong(vid, 0L)

    @JvmStatic
    fun save(vid: String, position: Int) {
        if (vid.isNotEmpty()) prefs().edit().putLong(vid, position.toLong()).apply()
    }

    @JvmStatic
    fun clear(vid: String) {
        if (vid.isNotEmpty()) prefs().edit().remove(vid).apply()
    }
}
