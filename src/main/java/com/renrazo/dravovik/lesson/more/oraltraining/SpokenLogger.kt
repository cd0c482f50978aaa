package com.renrazo.dravovik.lesson.more.oraltraining

import com.ss.android.common.event.EventLogger
import org.json.JSONObject

/** Logs each scored take of the spoken views: lesson, session, text, the recording and the engine. */
object SpokenLogger {
    @JvmStatic
    fun logRecord(lessonId: String, sessionId: String, text: String, fileName: String, file: String, aiLab: Boolean) {
        val json = JSONObject()
        json.put("lesson_id", lessonId)
        json.put("session_id", sessionId)
        json.put("text", text)
        json.put("file_name", fileName)
        json.put("file_path", file)
        json.put("engine", if (aiLab) "ai_lab" else "chisheng")
        EventLogger.logEvent("oral_record", json)
    }
}
