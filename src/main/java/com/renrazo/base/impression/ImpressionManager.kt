package com.renrazo.base.impression

import com.renrazo.impression.ImpressionItem
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Reports a page's impressions when the page lets them go: one "impression" event per item seen,
 * with its key, when it was first seen and for how long.
 */
class ImpressionManager private constructor() {

    fun release(items: List<ImpressionItem>?) {
        items ?: return
        for (item in items) {
            val params = JSONObject()
            params.put("key", item.key)
            params.put("start_time", item.startTime)
            params.put("duration", item.duration)
            AppLogNewUtils.onEventV3("impression", params)
        }
    }

    companion object {
        private val INSTANCE = ImpressionManager()

        @JvmStatic
        fun getInstance(): ImpressionManager = INSTANCE
    }
}
