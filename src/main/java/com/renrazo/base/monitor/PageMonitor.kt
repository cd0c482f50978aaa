package com.renrazo.base.monitor

import android.os.SystemClock
import com.ss.android.agilelogger.ALog

/**
 * Times how long a page stays shown: from its last resume to its destruction, logged by page name.
 */
class PageMonitor private constructor() {
    private val resumeTimes = HashMap<String, Long>()

    @Synchronized
    fun onPageResume(page: String) {
        resumeTimes[page] = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun onPageDestroy(page: String) {
        val start = resumeTimes.remove(page) ?: return
        ALog.i(TAG, "$page shown for ${SystemClock.elapsedRealtime() - start} ms")
    }

    companion object {
        private const val TAG = "PageMonitor"

        @JvmStatic
        val instance = PageMonitor()
    }
}
