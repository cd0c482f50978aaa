/*
 * Builds analytics events for the course tab and sends each one through AppLogNewUtils.onEventV3
 * under one of two names: cell_show for impressions and click_button for taps. Most methods fill a
 * JSONObject with page_name and cell_name and then add optional keys. Several choose the event
 * name from an isShow flag, so one call site can log both the impression and the click of a cell.
 * Only the first four methods wrap their work in try/catch.
 */
package com.renrazo.dravovik.course

import com.renrazo.dravovik.model.nano.CourseTabRecommendLessonInfo
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

object CourseTabLogger {
    /**
     * Each optional parameter defaults to a marker that leaves its key out. Empty content or
     * status, lessonId 0 and type or rank -1 are all skipped, so a real lesson id of 0 or a rank
     * of -1 cannot be logged. cell_name and page_name are always sent.
     */
    fun logClickButton(
        cellName: String = "",
        content: String = "",
        lessonStatus: String = "",
        lessonId: Long = 0L,
        lessonType: Int = -1,
        lessonRank: Int = -1,
        pageName: String = "course_tab"
    ) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put("cell_name", cellName)
            jsonObj.put("page_name", pageName)
            if (content.isNotEmpty()) {
                jsonObj.put("content", content)
            }
            if (lessonStatus.isNotEmpty()) {
                jsonObj.put("lesson_status", lessonStatus)
            }
            if (lessonId != 0L) {
                jsonObj.put("lesson_id", lessonId)
            }
            if (lessonType != -1) {
                jsonObj.put("lesson_type", lessonType)
            }
            if (lessonRank != -1) {
                jsonObj.put("lesson_rank", lessonRank)
            }
            AppLogNewUtils.onEventV3("click_button", jsonObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exceptions here are swallowed silently, whereas logClickButton prints the stack trace.
     */
    fun logClickButtonMap(eventMap: MutableMap<String, String>) {
        try {
            val jsonObj = JSONObject()
            // Every entry is copied in with a string value; map is used only for its side effect,
            // and the list it returns is dropped.
            eventMap.entries.map { jsonObj.put(it.key, it.value) }
            AppLogNewUtils.onEventV3("click_button", jsonObj)
        } catch (e: Exception) {
        }
    }

    fun logCellShowMap(eventMap: MutableMap<String, String>) {
        try {
            val jsonObj = JSONObject()
            eventMap.entries.map { jsonObj.put(it.key, it.value) }
            AppLogNewUtils.onEventV3("cell_show", jsonObj)
        } catch (e: Exception) {
        }
    }

    /**
     * Follows the same key rules as logClickButton but sends cell_show. For example, lessonId 42
     * with lessonRank -1 produces lesson_id 42 and no lesson_rank key.
     */
    fun logCellShow(
        cellName: String = "",
        content: String = "",
        lessonStatus: String = "",
        lessonId: Long = 0L,
        lessonType: Int = -1,
        lessonRank: Int = -1,
        pageName: String = "course_tab"
    ) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put("cell_name", cellName)
            jsonObj.put("page_name", pageName)
            if (content.isNotEmpty()) {
                jsonObj.put("content", content)
            }
            if (lessonStatus.isNotEmpty()) {
                jsonObj.put("lesson_status", lessonStatus)
            }
            if (lessonId != 0L) {
                jsonObj.put("lesson_id", lessonId)
            }
            if (lessonType != -1) {
                jsonObj.put("lesson_type", lessonType)
            }
            if (lessonRank != -1) {
                jsonObj.put("lesson_rank", lessonRank)
            }
            AppLogNewUtils.onEventV3("cell_show", jsonObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the methods above, this one writes every key unconditionally and has no try/catch.
     * With a null lessonInfo, the status resolves to unlocked_vip and lesson_id is 0.
     */
    fun logLessonCard(topicName: String, topicRank: Int, lessonInfo: CourseTabRecommendLessonInfo?, lessonRank: Int, isShow: Boolean) {
        val jsonObj = JSONObject()
        jsonObj.put("page_name", "course_tab")
        jsonObj.put("cell_name", "recommend_course")
        jsonObj.put("content", "lesson_card")
        jsonObj.put("topic_name", topicName)
        jsonObj.put("topic_rank", topicRank)
        jsonObj.put("lesson_status", resolveLessonStatus(lessonInfo?.lessonStatus, lessonInfo?.lessonFreeTag?.isNotEmpty()))
        jsonObj.put("lesson_id", lessonInfo?.lessonId ?: 0L)
        jsonObj.put("lesson_type", lessonInfo?.courseType)
        jsonObj.put("lesson_rank", lessonRank)
        if (isShow) {
            AppLogNewUtils.onEventV3("cell_show", jsonObj)
        } else {
            AppLogNewUtils.onEventV3("click_button", jsonObj)
        }
    }

    /**
     * Status 2 means locked whatever the free flag says. Any other status, including null, gives
     * unlocked_free only when the lesson has a non-empty free tag, and unlocked_vip otherwise. For
     * example, status 1 with a non-empty tag gives unlocked_free.
     */
    private fun resolveLessonStatus(status: Int?, free: Boolean?): String {
        if (status == 2) {
            return "locked"
        } else {
            if (free == true) {
                return "unlocked_free"
            } else {
                return "unlocked_vip"
            }
        }
    }

    fun logChangeInterest(isShow: Boolean) {
        val jsonObj = JSONObject()
        jsonObj.put("page_name", "course_tab")
        jsonObj.put("cell_name", "change_interest")
        if (isShow) {
            AppLogNewUtils.onEventV3("cell_show", jsonObj)
        } else {
            AppLogNewUtils.onEventV3("click_button", jsonObj)
        }
    }

    /**
     * Sends the same object as both an impression and a click, so each call counts once under each
     * event name.
     */
    fun logRecommendCourseMore() {
        val jsonObj = JSONObject()
        jsonObj.put("page_name", "course_tab")
        jsonObj.put("cell_name", "recommend_course")
        jsonObj.put("content", "more")

        AppLogNewUtils.onEventV3("cell_show", jsonObj)
        AppLogNewUtils.onEventV3("click_button", jsonObj)
    }

    /**
     * Takes a nullable content and leaves it out when it is null or empty; otherwise it behaves
     * the same as logCellEvent.
     */
    fun logCellWithContent(cellName: String, content: String?, isShow: Boolean) {
        val jsonObj = JSONObject()
        jsonObj.put("page_name", "course_tab")
        jsonObj.put("cell_name", cellName)
        if (!content.isNullOrEmpty()) {
            jsonObj.put("content", content)
        }
        if (isShow) {
            AppLogNewUtils.onEventV3("cell_show", jsonObj)
        } else {
            AppLogNewUtils.onEventV3("click_button", jsonObj)
        }
    }

    fun logCellEvent(cellName: String, isShow: Boolean, content: String = "") {
        val jsonObj = JSONObject()
        jsonObj.put("page_name", "course_tab")
        jsonObj.put("cell_name", cellName)
        if (content.isNotEmpty()) {
            jsonObj.put("content", content)
        }
        if (isShow) {
            AppLogNewUtils.onEventV3("cell_show", jsonObj)
        } else {
            AppLogNewUtils.onEventV3("click_button", jsonObj)
        }
    }
}
