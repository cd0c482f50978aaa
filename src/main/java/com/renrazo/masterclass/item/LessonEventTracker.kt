/*
 * Each call builds a JSON object with the page name, lesson name and click type and logs it as
 * "click_lesson". The live variant also adds a content field set to "EB_live".
 */
package com.renrazo.masterclass.item

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** The master class lesson clicks, as "click_lesson" events with the page, lesson and action. */
object LessonEventTracker {
    @JvmStatic
    fun clickLesson(pageName: String, lessonName: String, action: String) {
        // clickLesson adds nothing of its own and passes straight to trackEvent, so both log
        // identical events.
        trackEvent(pageName, lessonName, action)
    }

    @JvmStatic
    fun clickLiveLesson(pageName: String, lessonName: String, action: String) {
        val params = JSONObject()
        params.put("page_name", pageName)
        params.put("lesson_name", lessonName)
        params.put("click_type", action)
        params.put("content", "EB_live")
        AppLogNewUtils.onEventV3("click_lesson", params)
    }

    @JvmStatic
    fun trackEvent(pageName: String, lessonName: String, action: String) {
        val params = JSONObject()
        params.put("page_name", pageName)
        params.put("lesson_name", lessonName)
        params.put("click_type", action)
        AppLogNewUtils.onEventV3("click_lesson", params)
    }
}
