/*
 * Sends analytics events for the landing page's video dialogue, and reads what it reports from the
 * most recently set dialogue state. setCurrentState stores that state and emits enter_page. The
 * state's action extra becomes the page_name that sendEvent adds to every later event. Most
 * reporters send nothing until a state is set, but the old-friend login entry and the retrieve
 * popup are sent regardless. Quiz events start from buildBaseParams, which returns null when the
 * state has no exercise. reportVideoPlay records a start time keyed by video id, and
 * reportVideoOver reads the elapsed time for that same key.
 */
package com.renrazo.dravovik.landing.video.helper

import android.os.SystemClock
import android.text.TextUtils
import com.renrazo.base.arch.Analytics
import com.renrazo.doraemon.utility.defense
import com.renrazo.dravovik.landing.video.state.VideoDialogueState
import com.renrazo.dravovik.landing.video.state.VideoStateList.ComprehensiveCollectState
import com.renrazo.dravovik.landing.video.state.VideoStateList.ConfirmCollectState
import com.renrazo.dravovik.landing.video.state.VideoStateList.InterestCollectState
import com.renrazo.dravovik.landing.video.state.VideoStateList.OccupationCollectState
import com.renrazo.dravovik.landing.video.state.VideoStateList.PurposeCollectState
import com.renrazo.dravovik.landing.video.state.VideoStateList.ReadAfterTestState
import com.renrazo.dravovik.landing.video.state.VideoStateList.SingleChoiceTestState
import com.renrazo.dravovik.landing.video.state.VideoStateList.VocabularyTestState
import com.renrazo.dravovik.model.nano.CollectProfileOption
import com.ss.android.agilelogger.ALog
import org.json.JSONArray
import org.json.JSONObject

/**
 * 落地页视频数据埋点工具类
 */
object VideoDialogueReporter {

    /**
     * Start times from elapsedRealtime keyed by video id. Nothing here removes an entry, so a key
     * keeps the first time recorded for it.
     */
    private val timeMap = mutableMapOf<String, Long>()

    // 当前的 state
    private var currentState: VideoDialogueState? = null

    // 落地页的 page name
    private var pageName = ""

    // 用于分析页面事件
    private val introStateClasses = listOf(
        OccupationCollectState::class.java,
        ConfirmCollectState::class.java,
        InterestCollectState::class.java,
        PurposeCollectState::class.java,
        ComprehensiveCollectState::class.java
    )
    /**
     * Matching compares the exact runtime class, so a subclass of one of these classes does not
     * count as a quiz or intro state.
     */
    private val quizStateClasses = listOf(
        VocabularyTestState::class.java,
        ReadAfterTestState::class.java,
        SingleChoiceTestState::class.java
    )

    // 老友登录入口展现
    fun reportOldFriendLoginShow(willLogin: Boolean) {
        // When the user is about to log in, the entry show is not reported.
        if (willLogin) {
            return
        }
        sendEvent("cell_show", JSONObject().apply {
            putSafely(this, "cell_name", "old_friend_login")
        })
    }

    fun reportQuitVideoManual() {
        // Nothing is sent without a current state. A null or empty category or video id is left
        // out of the params rather than sent empty.
        currentState?.let {

            val category = it.getActionLabel()
            val videoId = getVideoId(it)

            val params = JSONObject().apply {
                putSafely(this, "button_type", "quit_video_manual")
                putSafely(this, "category", category)
                putSafely(this, "video_id", videoId)
            }

            sendEvent("click_button", params)
        }
    }

    private fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Only the first call per key stores a time, so replaying the same video still measures from
     * its first play.
     */
    fun recordStartTime(key: String) {
        if (!timeMap.containsKey(key)) {
            timeMap[key] = elapsedRealtime()
        }
        ALog.d("VideoDialogueFragment", "key:$key, timeMap[key]:${timeMap[key]}")
    }

    /**
     * Returns null for a key that was never recorded. For example, a start of 1000 ms and a
     * current time of 4500 ms give 3500.
     */
    private fun getElapsedSince(key: String): Long? {
        val startTime = timeMap[key]
        if (startTime != null) {
            val nowTime = elapsedRealtime()
            ALog.d("VideoDialogueFragment", "key:$key, startTime:$startTime nowTime:$nowTime")
            return nowTime - startTime
        }
        return null
    }

    fun reportQuitTestRetrieve(quit: Boolean) {
        currentState?.let {
            val videoId = getVideoId(it)

            // Falls back to an empty object when the state has no exercise, so the click is still
            // sent with only button_type, popup_name and video_id.
            val params = buildBaseParams() ?: JSONObject()
            val button_type =
                if (quit) "quit_test_final" else "continue_test"
            putSafely(params, "button_type", button_type)
            putSafely(params, "popup_name", "quit_test_retrieve")
            putSafely(params, "video_id", videoId)
            sendEvent("click_button", params)
        }
    }

    // 弹出提示继续测试按钮
    fun reportQuitTestRetrieveShow() {
        // Not tied to a state, so this is sent even before setCurrentState; page_name is attached
        // only once one is known.
        val params = JSONObject()
        putSafely(params, "content", "quit_test_retrieve")
        sendEvent("notice_popup_show", params)
    }

    fun reportQuitTest() {
        currentState?.let {
            val params = buildBaseParams() ?: JSONObject()
            val videoId = getVideoId(it)
            putSafely(params, "button_type", "quit_test")
            putSafely(params, "button_type", "quit_test")
            putSafely(params, "video_id", videoId)
            sendEvent("click_button", params)
        }
    }

    /**
     * Sent only when the current state carries exercise data.
     */
    fun reportRecordClick() {
        val params = buildBaseParams()
        if (params != null) {
            putSafely(params, "button_type", "record")
            sendEvent("click_button", params)
        }
    }

    /**
     * Null or empty values are omitted, so an empty quizDuration string drops quiz_duration from
     * the event.
     */
    fun reportQuizResult(resultNum: String? = null, score: Long? = null, quizDuration: String) {
        val params = buildBaseParams()
        if (params != null) {
            putSafely(params, "result_num", resultNum)
            putSafely(params, "score", score)
            putSafely(params, "quiz_duration", quizDuration)
            sendEvent("quiz_result", params)
        }
    }

    /**
     * Built from the current state's exercise. publishTime becomes level_name and timestamp
     * becomes quiz_id, both as strings. quiz_rank comes from partStageIndex and is omitted when
     * that is missing.
     */
    private fun buildBaseParams(): JSONObject? {
        currentState?.data?.exercise?.let {
            val action_target = currentState!!.getActionTarget()
            val quiz_rank = getQuizRank(currentState!!)
            val level_name = "${it.publishTime}"
            val quiz_id = "${it.timestamp}"
            return JSONObject().apply {
                putSafely(this, "quiz_type", action_target)
                putSafely(this, "quiz_rank", quiz_rank)
                putSafely(this, "level_name", level_name)
                putSafely(this, "quiz_id", quiz_id)
            }
        }
        return null
    }

    // 报告答题卡片展现
    private fun reportQuestionCardShow() {
        buildBaseParams()?.let {
            putSafely(it, "content", "question_card")
            sendEvent("card_show", it)
        }
    }

    // 当前卡片被点击
    fun reportCardClick(cardTitle: String?) {
        // Requires an action target. A null or empty cardTitle only drops content.
        currentState?.getActionTarget()?.let {
            val params = JSONObject().apply {
                putSafely(this, "button_type", "card_click")
                putSafely(this, "select_type", it)
                putSafely(this, "content", cardTitle)
            }
            sendEvent("click_button", params)
        }
    }

    // 用户数据提交
    fun reportSubmit(options: Set<CollectProfileOption>) {
        // Each option id becomes a string element, so ids 3 and 7 give ["3","7"]. The array is
        // sent even when empty, because putSafely only skips null values and empty text.
        val content = JSONArray()
        options.forEach {
            putSafelyArray(content, "${it.id}")
        }
        currentState?.getActionTarget()?.let {
            val params = JSONObject().apply {
                putSafely(this, "button_type", "submit")
                putSafely(this, "select_type", it)
                putSafely(this, "content", content)
            }
            sendEvent("click_button", params)
        }
    }

    /**
     * Intro states send card_show with their action target. Quiz states send card_show with the
     * base quiz params and content question_card. Any other state sends nothing.
     */
    fun reportStateCard() {
        currentState?.let {
            if (isIntroState(it)) {
                reportCardShowWithContent()
            } else if (isQuizState(it)) {
                reportQuestionCardShow()
            }
        }
    }

    private fun reportCardShowWithContent() {
        currentState?.getActionTarget()?.let {
            val params = JSONObject().apply {
                putSafely(this, "content", it)
            }
            sendEvent("card_show", params)
        }
    }


    /**
     * The state must be stored first, because reportEnterPage reads its action extra.
     */
    fun setCurrentState(state: VideoDialogueState) {
        currentState = state
        reportEnterPage()
    }

    private fun reportEnterPage() {
        currentState?.getActionExtra()?.let {
            // pageName changes only when the new state has an action extra. Otherwise the previous
            // page name stays on later events.
            pageName = it
            val params = JSONObject().apply {
                putSafely(this, "content", pageName)
            }
            sendEvent("enter_page", params)
        }
    }

    fun reportVideoOver(overPlay: Boolean) {
        // Requires both a category and a video id. video_duration is the string form of
        // getElapsedSince, so it reads "null" if no play was recorded for this id.
        currentState?.getActionLabel()?.let { category ->
            getVideoId(currentState!!)?.let { videoId ->
                val videoDuration = getElapsedSince(videoId).toString()
                val overType = if (overPlay) "play_over" else "quit_manual"
                // On a manual quit the id is empty, and putSafely drops it, so video_id is absent
                // from the event.
                val overVideoId = if (overPlay) videoId else ""
                val params = JSONObject().apply {
                    putSafely(this, "content", "over_video")
                    putSafely(this, "category", category)
                    putSafely(this, "over_type", overType)
                    putSafely(this, "video_id", overVideoId)
                    putSafely(this, "video_duration", videoDuration)
                }
                sendEvent("video_over", params)
            }
        }
    }

    fun reportVideoPlay(isPlaySuccess: Boolean) {
        currentState?.getActionLabel()?.let { category ->
            val videoRank = getTestVideoRank(currentState!!)
            getVideoId(currentState!!)?.let { videoId ->
                recordStartTime(videoId)
                val playStatus = if (isPlaySuccess) "succeed" else "failure"
                val params = JSONObject().apply {
                    putSafely(this, "content", "video_playing")
                    putSafely(this, "category", category)
                    putSafely(this, "video_rank", videoRank)
                    putSafely(this, "video_id", videoId)
                    putSafely(this, "play_status", playStatus)
                }
                sendEvent("video_play", params)
            }
        }
    }

    /**
     * Null values and empty text are skipped, so such fields are absent rather than present with
     * empty values.
     */
    private fun putSafely(params: JSONObject, name: String, value: Any?) {
        value ?: return
        if (value is CharSequence && TextUtils.isEmpty(value)) {
            return
        }
        defense {
            params.put(name, value)
        }
    }

    private fun putSafelyArray(params: JSONArray, value: Any?) {
        value ?: return
        if (value is CharSequence && TextUtils.isEmpty(value)) {
            return
        }
        defense {
            params.put(value)
        }
    }

    private fun isIntroState(state: VideoDialogueState): Boolean {
        return introStateClasses.contains(state::class.java)
    }

    private fun isQuizState(state: VideoDialogueState): Boolean {
        return quizStateClasses.contains(state::class.java)
    }

    // 获取视频在测试中的序号
    private fun getTestVideoRank(state: VideoDialogueState): String? {
        // A state labelled test_question with partStageIndex 2 gives "2". Any other label gives
        // "0".
        return if (!isTestQuestion(state)) {
            "0"
        } else {
            state.data?.processBarData?.partStageIndex?.let {
                "${it}"
            }
        }
    }

    // 检查是否是测试题
    private fun isTestQuestion(state: VideoDialogueState): Boolean {
        return state.getActionLabel() == "test_question"
    }


    // 获取当前用户试题的第几道
    private fun getQuizRank(state: VideoDialogueState): String? {
        return state.data?.processBarData?.partStageIndex?.let {
            "${it}"
        }
    }

    // 获取当前视频的 id
    private fun getVideoId(state: VideoDialogueState): String? {
        return state.data?.videoInfo?.audioInfo?.videoId
    }

    private fun sendEvent(eventName: String, params: JSONObject?) {
        params?.let {
            // Skipped while pageName is still empty, that is, before any state with an action
            // extra has been set.
            putSafely(it, "page_name", pageName)
        }
        Analytics.onEvent(eventName, params)
    }
}
