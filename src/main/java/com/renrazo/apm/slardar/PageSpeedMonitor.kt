package com.renrazo.apm.slardar

import com.ss.android.agilelogger.ALog

/**
 * Times a page from its first resume to its destruction and logs how long it was shown.
 */
class PageSpeedMonitor private constructor() {
    private val resumedAt = HashMap<String, Long>()

    fun onPageResume(page: String) {
        if (!resumedAt.containsKey(page)) {
            resumedAt[page] = System.currentTimeMillis()
        }
    }

    fun onPageDestroy(page: String) {
        val start = resumedAt.remove(page) ?: return
        ALog.i("PageSpeedMonitor", "$page shown for ${System.currentTimeMillis() - start} ms")
    }

    companion object {
        private val INSTANCE = PageSpeedMonitor()

        @JvmStatic
        fun getInstance(): PageSpeedMonitor = INSTANCE
    }
}
