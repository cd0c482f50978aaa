package com.renrazo.base.impression

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Logs taps on list rows: the lesson's schema, or the row's log extras. */
object ImpressionLogger {

    @JvmStatic
    fun onLessonClicked(schema: String?) {
        AppLogNewUtils.onEventV3("click_lesson", JSONObject().put("schema", schema ?: ""))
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
