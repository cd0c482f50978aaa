package com.renrazo.base.monitor

import android.os.SystemClock
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Page load times: a page is timed from onResume until onPageLoaded (or finish), reported once as
 * "page_load_time" {page, duration}; onDestroy drops a page that never loaded.
 */
class PerfMonitor private constructor() {

    private val starts = HashMap<String, Long>()

    @Synchronized
    fun onResume(pageId: String) {
        if (!starts.containsKey(pageId)) {
            starts[pageId] = SystemClock.elapsedRealtime()
        }
    }

    fun onPageLoaded(pageId: String) = finish(pageId)

    fun finish(pageId: String) {
        val start = synchronized(this) { starts.remove(pageId) } ?: return
        val params = JSONObject()
        params.put("page", pageId)
        params.put("duration", SystemClock.elapsedRealtime() - start)
        AppLogNewUtils.onEventV3("page_load_time", params)
    }

    @Synchronized
    fun onDestroy(pageId: String) {
        starts.remove(pageId)
    }

    companion object {
        private val instance = PerfMonitor()

        @JvmStatic
        fun getInstance(): PerfMonitor = instance
    }
}
