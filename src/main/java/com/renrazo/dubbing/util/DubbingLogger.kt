/*
 * Builds JSON parameter objects for analytics events on the dubbing preview, action, result and
 * detail pages. Most events are sent through AppLogNewUtils.onEventV3; logSlowClick sends through
 * Analytics.logEvent. Several methods take a JSON string from the caller, parse it with
 * createJsonObject, using "{}" when it is null, and add their own page fields on top, so fields
 * common to the caller reach every event built from it. Methods with an isContinue flag report the
 * page as "dubbing_result" when continuing and as "dubbing_action" otherwise. Most catch Exception
 * and print it, while three of them catch only JSONException and ignore it.
 */
package com.renrazo.dubbing.util

import com.renrazo.base.arch.Analytics
import com.renrazo.doraemon.utility.JsonUtils
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.dubbing.model.DubbingItem
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.ss.android.common.lib.AppLogNewUtils

import org.json.JSONException
import org.json.JSONObject

object DubbingLogger {
    /** the logger, in the call form the preview page writes */
    @JvmStatic
    val instance: DubbingLogger
        get() = this

    /**
     * Sends a click_button event that names the tab, always with page_name "dubbing_preview".
     */
    fun logTabClick(tabName: String) {
        try {
            val eventParams = JSONObject()
            eventParams.put("tab_name", tabName)
            eventParams.put("page_name", "dubbing_preview")
            AppLogNewUtils.onEventV3("click_button", eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logPageShow(
        pageName: String,
        topic: Any?,
        category: Any?,
        lessonId: String?,
        lessonName: String?
    ) {
        try {
            val eventParams = JSONObject()
            eventParams.put("page_name", pageName)
            // topic and category are serialized with JsonUtils.toJson, so they go in as JSON
            // strings, not as nested objects.
            eventParams.put("topic", JsonUtils.toJson(topic))
            eventParams.put("category", JsonUtils.toJson(category))
            // With org.json, putting a null value removes the key, so a null lessonId or
            // lessonName leaves item_id or item_name out of the event.
            eventParams.put("item_id", lessonId)
            eventParams.put("item_name", lessonName)
            AppLogNewUtils.onEventV3("show", eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logResultClick(content: String) {
        try {
            val eventParams = JSONObject()
            eventParams.put("content", content)
            eventParams.put("page_name", "dubbing_result")
            AppLogNewUtils.onEventV3("click_button", eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The "" defaults let Kotlin callers pass only pageName. The event is named video_play, and
     * videoId is sent as work_id.
     */
    fun logVideoPlay(
        pageName: String,
        topic: Any? = "",
        category: Any? = "",
        lessonId: String? = "",
        lessonName: String? = "",
        videoId: String? = ""
    ) {
        try {
            val eventParams = JSONObject()
            eventParams.put("page_name", pageName)
            eventParams.put("topic", JsonUtils.toJson(topic))
            eventParams.put("category", JsonUtils.toJson(category))
            eventParams.put("item_id", lessonId)
            eventParams.put("item_name", lessonName)
            eventParams.put("work_id", videoId)
            AppLogNewUtils.onEventV3("video_play", eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logEnterPreviewPage(contentJson: String?, enterMethod: String?) {
        try {
            // Parses the caller's JSON as the base object; the put calls below overwrite any
            // page_name or enter_content already in it.
            val contentObj = createJsonObject(contentJson ?: "{}")
            contentObj.put("page_name", "dubbing_preview")
            contentObj.put("enter_content", enterMethod)
            AppLogNewUtils.onEventV3("enter_page", contentObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null itemDuration or playDuration drops that key, because org.json removes the key on a
     * null put.
     */
    fun logClosePreview(contentJson: String?, itemDuration: Int?, playDuration: Int?) {
        try {
            val contentObj = createJsonObject(contentJson ?: "{}")
            contentObj.put("page_name", "dubbing_preview")
            contentObj.put("item_duration", itemDuration)
            contentObj.put("play_duration", playDuration)
            AppLogNewUtils.onEventV3("close_preview", contentObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logEnterActionPage(contentJson: String?, isContinue: Boolean) {
        // When continuing, no enter_page event is logged for the action page.
        if (isContinue) {
            return
        }
        try {
            val contentObj = createJsonObject(contentJson ?: "{}")
            contentObj.put("page_name", "dubbing_action")
            AppLogNewUtils.onEventV3("enter_page", contentObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logEnterDetailPage(contentJson: String?) {
        try {
            val contentObj = createJsonObject(contentJson ?: "{}")
            contentObj.put("page_name", "dubbing_detail")
            AppLogNewUtils.onEventV3("enter_page", contentObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds content "start" to the caller's JSON and sends it as a click_button event on the
     * preview page.
     */
    fun logStartClick(contentJson: String?) {
        try {
            val contentObj = createJsonObject(contentJson ?: "{}")
            contentObj.put("page_name", "dubbing_preview")
            contentObj.put("content", "start")
            AppLogNewUtils.onEventV3("click_button", contentObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends any event name with only page_name "dubbing_preview" attached.
     */
    fun logEvent(eventName: String) {
        try {
            val params = JSONObject()
            params.put("page_name", "dubbing_preview")
            AppLogNewUtils.onEventV3(eventName, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event name comes from the caller, and the page is chosen by isContinueAction in the same
     * way as the other action and result events.
     */
    fun logEventWithContent(eventName: String, content: String, isContinueAction: Boolean) {
        try {
            val params = JSONObject()
            params.put("content", content)
            params.put("page_name", if (isContinueAction) "dubbing_result" else "dubbing_action")
            AppLogNewUtils.onEventV3(eventName, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logSlowClick(
        type: String,
        isContinueAction: Boolean,
        itemId: String,
        itemName: String
    ) {
        // The object is built outside the try block, and this is the one method that sends through
        // Analytics.logEvent. content is fixed to "slow".
        val params = JSONObject()
        val page = if (isContinueAction) "dubbing_result" else "dubbing_action"
        try {
            params.put("page_name", page)
            params.put("content", "slow")
            params.put("type", type)
            params.put("item_id", itemId)
            params.put("item_name", itemName)
            Analytics.logEvent("click_button", params)
        } catch (e: JSONException) {
        }
    }

    /**
     * Sends click_record with the page chosen by isContinueAction and with topic and category
     * serialized as JSON strings.
     */
    fun logRecordClick(
        topic: Any?,
        category: Any?,
        itemId: String,
        itemName: String,
        sentenceId: String,
        isContinueAction: Boolean
    ) {
        try {
            val params = JSONObject()
            val page = if (isContinueAction) "dubbing_result" else "dubbing_action"
            params.put("page_name", page)
            params.put("topic", JsonUtils.toJson(topic))
            params.put("category", JsonUtils.toJson(category))
            params.put("item_id", itemId)
            params.put("item_name", itemName)
            params.put("sentence_id", sentenceId)
            AppLogNewUtils.onEventV3("click_record", params)
        } catch (e: JSONException) {
        }
    }

    fun logRecordResult(
        lesson: DubbingItem?,
        sentence: DubbingItem?,
        score: VoiceTestResponse?,
        result: String,
        isContinueAction: Boolean,
        sentenceIndex: Int,
        totalCount: Int,
        isLastSentence: Boolean
    ) {
        try {
            val params = JSONObject()
            // Kotlin's toString on a null value gives the text "null", so a missing lesson sends
            // item_id "null" and item_name "". The same holds for sentence_id.
            val lessonId = lesson?.id.toString()
            val lessonName = lesson?.name ?: ""
            val sentenceId = sentence?.dubSentence?.id.toString()
            // Slow only when sentence.isSlow is exactly true; is_slow is then sent as 1 and
            // otherwise as 0.
            val isSlow = sentence?.isSlow == true
            val duration = sentence?.dubSentence?.endTime ?: 0
            // Each score field falls back to 0 when the score is null, so a missing response is
            // logged as a result with every score at zero.
            val costTime = score?.totalTime ?: 0L
            val accuracy = score?.accuracy ?: 0
            val integrity = score?.integrity ?: 0
            val fluency = score?.fluency ?: 0
            val totalScore = score?.overall ?: 0
            val page = if (isContinueAction) "dubbing_result" else "dubbing_action"
            params.put("page_name", page)
            params.put("topic", JsonUtils.toJson(lesson?.topic))
            params.put("category", JsonUtils.toJson(lesson?.category))
            params.put("item_id", lessonId)
            params.put("sentence_id", sentenceId)
            params.put("sentence_rank", sentenceIndex)
            params.put("item_sentence_num", totalCount)
            // Booleans are sent as 1 or 0 instead of as JSON true or false.
            params.put("is_last_sentence", if (isLastSentence) 1 else 0)
            params.put("item_name", lessonName)
            params.put("is_slow", if (isSlow) 1 else 0)
            params.put("sentence_duration", duration)
            params.put("record_duration", costTime)
            params.put("accuracy", accuracy)
            params.put("integrity", integrity)
            params.put("fluency", fluency)
            params.put("score", totalScore)
            params.put("result", result)
            AppLogNewUtils.onEventV3("record_result", params)
        } catch (e: JSONException) {
        }
    }

    fun logEnterResultPage(
        prePage: String?,
        topic: Any?,
        category: Any?,
        lessonId: String?,
        lessonName: String?,
        score: Int?
    ) {
        try {
            // prePage is parsed as the base JSON object ("{}" when null), and the result-page
            // fields are added on top. A null score drops the score key.
            val contentObj = createJsonObject(prePage ?: "{}")
            contentObj.put("page_name", "dubbing_result")
            contentObj.put("topic", JsonUtils.toJson(topic))
            contentObj.put("category", JsonUtils.toJson(category))
            contentObj.put("item_id", lessonId)
            contentObj.put("item_name", lessonName)
            contentObj.put("score", score)
            AppLogNewUtils.onEventV3("enter_page", contentObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
