package com.renrazo.base.impression

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Logs taps on list rows: the lesson's schema, or the row's log extras. */
object ImpressionLogger {

    @JvmStatic
    fun onLessonClicked(schema: String?) {
        AppLogNewUtils.onEventV3("click_lesson", JSONObject().put("schema", schema ?: ""))
    }

    /** A tap on a tracked row, by its tracking id. */
    @JvmStatic
    fun logClick(trackingId: String?) {
        AppLogNewUtils.onEventV3("click_item", JSONObject().put("tracking_id", trackingId ?: ""))
    }

    @JvmStatic
    fun onItemClick(logExtra: String?) {
        val params = try {
            JSONObject(logExtra ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        AppLogNewUtils.onEventV3("click_item", params)
    }
}
