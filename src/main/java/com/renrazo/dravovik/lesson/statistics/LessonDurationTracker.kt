package com.renrazo.dravovik.lesson.statistics

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Times how long a lesson stays on screen: entering starts the clock, leaving reports the stay (stay_lesson). */
object LessonDurationTracker {
    private val enterTimes = HashMap<String, Long>()

    @JvmStatic
    fun onLessonEnter(lessonId: String?) {
        if (lessonId.isNullOrEmpty()) return
        enterTimes[lessonId] = System.currentTimeMillis()
    }

    @JvmStatic
    fun onLessonExit(lessonId: String?) {
        if (lessonId.isNullOrEmpty()) return
        val start = enterTimes.remove(lessonId) ?: return
        val params = JSONObject()
        params.put("lesson_id", lessonId)
        params.put("duration", System.currentTimeMillis() - start)
        AppLogNewUtils.onEventV3("stay_lesson", params)
    }
}
