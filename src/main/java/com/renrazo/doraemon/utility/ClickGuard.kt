package com.renrazo.doraemon.utility

import android.os.SystemClock

/** Tells apart a real click from a repeat that follows too soon. */
object ClickGuard {

    private var lastClickTime = 0L

    /** True when the last accepted click was less than interval ms ago; else records this one. */
    @JvmStatic
    @Synchronized
    fun isFastClick(interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return true
        }
        lastClickTime = now
        return false
    }

    @JvmStatic
    fun isFastClick(interval: Int): Boolean = isFastClick(interval.toLong())

    @JvmStatic
    fun formatDuration(millis: Long): String = DurationFormatter.format(millis)
}
