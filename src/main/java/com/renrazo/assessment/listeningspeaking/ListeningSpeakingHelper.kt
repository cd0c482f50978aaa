/*
 * Gathers the listening-and-speaking test's shared helpers in one singleton: view animations,
 * analytics events, voice-test setup, video model building, building speech-scoring requests and
 * reading their results, and marking up stem text. Most methods first call PatchProxy.proxy with
 * changeQuickRedirect and their own id. When that result is supported, they return its result, or
 * simply return, and skip their own body. The analytics methods look up the current exercise group
 * by index in RespOfGetUESTCLevelTestExercise and use putChunkParams to add quiz fields.
 * buildQuestionJson and scoreAnswer both rely on dontKnowPhrases: the first sends those phrases as
 * reference answers, and the second maps a matched phrase back to code 3.
 */
package com.renrazo.assessment.listeningspeaking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.TextView
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.DynamicAnimation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.screenHeight
import com.renrazo.doraemon.utility.statusBarHeight
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.AudioInfo
import com.renrazo.dravovik.feed.proto.LessonRef
import com.renrazo.dravovik.model.nano.LAOLevelTestChunk
import com.renrazo.dravovik.model.nano.RespOfGetUESTCLevelTestExercise
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ListeningSpeakingHelper {
    // Callers reach the helper both directly and through instance.
    val instance get() = this

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Eighteen fixed replies that count as giving up. buildQuestionJson puts them first among the
     * reference answers, and scoreAnswer returns 3 when the engine's best match is one of them, so
     * both must use this same list.
     */
    private val dontKnowPhrases = listOf(
        "I don't know.",
        "I forgot it.",
        "I couldn't.",
        "I don't understand.",
        "I can't understand.",
        "I have no idea.",
        "I have nothing to say.",
        "I forget what she said.",
        "I don't remember.",
        "I didn't catch it.",
        "I didn't hear it clearly.",
        "It's too hard.",
        "The question is too hard.",
        "The question is difficult.",
        "I can't.",
        "I can't answer the question.",
        "I don't know how to answer the question.",
        "Oh this part is too hard for me to answer."
    )


    /**
     * Builds the engine config and starts VoiceTestManager on the IO dispatcher, so the caller
     * suspends until start returns. oralRegion defaults to 0.
     */
    suspend fun launchVoiceTest(oralRegion: Int = 0) {
        withContext(Dispatchers.IO) {
            // When there is no account module or no logged-in user id, the user id falls back to
            // an empty string rather than null.
            val aiLabConfig = AiLabConfig(
                "ez", oralRegion,
                ModuleManager.getAccountModule()?.loginUserId ?: "", "YOUR_APP_ID", TeaAgent.getServerDeviceId(), BaseApplication.getApp().version
                , BaseApplication.getApp().updateVersionCode.toString(), "wss://voice-service.example",
                false, 2, "/oee/v1/eval/eo/keda"
            )
            VoiceTestManager.instance.start(
                VoiceTestConfig(
                    appContext, BaseApplication.getAppContext().isDebugMode,
                    aiLabConfig
                ), 1
            )
        }
    }

    /**
     * Gives a press feedback: both scales jump to 0.95 and spring back to 1 with stiffness 200 and
     * damping 0.5, which bounces slightly past 1 before settling.
     */
    fun animateSpringPress(view: View, function2: (() -> Unit)?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, function2), this, changeQuickRedirect, false, 24135).isSupported) {
            return
        }
        val springAnimationX = SpringAnimation(view, DynamicAnimation.SCALE_X, 1.0F).apply {
            spring.stiffness = 200F
            spring.dampingRatio = 0.5F
            setStartValue(0.95F)
            setStartVelocity(0f)
        }

        val springAnimationY = SpringAnimation(view, DynamicAnimation.SCALE_Y, 1.0F).apply {
            spring.stiffness = 200F
            spring.dampingRatio = 0.5F
            setStartValue(0.95F)
            setStartVelocity(0f)
        }

        // The callback is attached only to the Y spring, so it runs when that spring ends, even if
        // the X spring is still moving. The X and Y springs share the same settings, so they
        // usually settle together.
        springAnimationY.addEndListener { _, _, _, _ ->
            function2?.invoke()
        }

        // SpringAnimation.start must run on the main thread, so callers need to invoke this method
        // from the UI thread.
        springAnimationX.start()
        springAnimationY.start()
    }

    /**
     * Moves the view's absolute Y from the screen height to its layout top, using stiffness 200
     * and a damping of 0.75 for a small overshoot, then runs the optional callback.
     */
    fun animateSpringDismiss(view: View, function2: (() -> Unit)?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, function2), this, changeQuickRedirect, false, 24141).isSupported) {
            return
        }
        val springAnimationY = SpringAnimation(view, DynamicAnimation.Y, view.top.toFloat()).apply {
            spring.stiffness = 200F
            spring.dampingRatio = 0.75F
            setStartVelocity(0f)
            // Springs up from the screen's bottom edge to the view's place.
            setStartValue(screenHeight.toFloat())
        }

        springAnimationY.addEndListener { _, _, _, _ ->
            function2?.invoke()
        }
        springAnimationY.start()
    }

    /**
     * Animates translationY from the view's top coordinate to the screen height over 300 ms,
     * easing out with a factor of 1.5, and then calls animEndBlock. translationY is added to the
     * layout position, so the view ends below the screen's bottom edge.
     */
    fun animateSlideOffScreen(view: View, animEndBlock: () -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, animEndBlock), this, changeQuickRedirect, false, 24129).isSupported) {
            return
        }
        ObjectAnimator.ofFloat(view, "translationY", view.top.toFloat(), screenHeight.toFloat())?.apply {
            duration = 300
            interpolator = DecelerateInterpolator(1.5f)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 24112).isSupported) {
                        return
                    }
                    // animEndBlock runs only from onAnimationEnd, which also fires if the
                    // animation is cancelled.
                    super.onAnimationEnd(animation)
                    animEndBlock()
                }
            })
            start()
        }
    }

    fun getStatusBarOffset(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24130)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Status bar height plus 27 dp converted to pixels; for example, a 24 px bar on a 3x
        // screen gives 24 + 81 = 105.
        return statusBarHeight + 27.toPx()
    }

    fun createBounceAnimator(view: View?): ObjectAnimator {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 24145)
        if (proxyResult.isSupported) {
            return proxyResult.result as ObjectAnimator
        }
        // With a single value, ObjectAnimator starts from the view's current translationY and
        // moves it to -20 dp (upward) over 1250 ms. The animator is returned unstarted.
        return ObjectAnimator.ofFloat(view, "translationY", (-20).toPxF()).apply {
            duration = 1250
            interpolator = PathInterpolator(0.26f, 1f, 0.48f, 1f)
        }
    }

    /**
     * Returns an unstarted 200 ms alpha animator, which by default fades from 0 to 1.
     */
    fun createAlphaAnimator(view: View?, start: Float = 0f, end: Float = 1f): ObjectAnimator {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(view, start, end), this, changeQuickRedirect, false, 24120)
        if (proxyResult.isSupported) {
            return proxyResult.result as ObjectAnimator
        }
        return ObjectAnimator.ofFloat(view, "alpha", start, end).also { it.duration = 200 }
    }

    fun createScaleAnimator(
        view: View?, duration: Long, interpolator: PathInterpolator,
        startValue: Float, endValue: Float, pivotX: Float, pivotY: Float,
        listener: Animator.AnimatorListener?
    ): ValueAnimator {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(view, duration, interpolator, startValue, endValue, pivotX, pivotY, listener), this, changeQuickRedirect, false, 24147)
        if (proxyResult.isSupported) {
            return proxyResult.result as ValueAnimator
        }
        // The pivot is set when the animator is created, not when it starts, so it takes effect at
        // once and stays in place after the animation.
        view?.pivotX = pivotX
        view?.pivotY = pivotY
        return ValueAnimator.ofFloat(startValue, endValue).apply {
            this.duration = duration
            this.interpolator = interpolator
            // Each frame writes the same value to scaleX and scaleY, so the view scales evenly
            // around the pivot. A null view leaves the animator running with no visible effect.
            addUpdateListener { valueAnim ->
                val value = valueAnim.animatedValue as Float
                view?.scaleX = value
                view?.scaleY = value
            }
            if (listener != null) {
                addListener(listener)
            }
        }
    }

    fun createColorAnimator(
        view: TextView?, duration: Long, interpolator: PathInterpolator,
        startColor: Int, endColor: Int, listener: Animator.AnimatorListener?,
    ): ValueAnimator {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(view, duration, interpolator, startColor, endColor, listener), this, changeQuickRedirect, false, 24137)
        if (proxyResult.isSupported) {
            return proxyResult.result as ValueAnimator
        }
        // ofArgb blends each colour channel separately, so the text colour moves smoothly between
        // the two ARGB colours instead of jumping through unrelated integer values.
        return ValueAnimator.ofArgb(startColor, endColor).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { valueAnim ->
                val value = valueAnim.animatedValue as Int
                view?.setTextColor(value)
            }
            if (listener != null) {
                addListener(listener)
            }
        }
    }

    fun logFinishVocabularyPage() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24146).isSupported) {
            return
        }
        AppLogNewUtils.onEventV3("enter_page", JSONObject().apply {
            put("page_name", "test_finish_vocabulary")
            put("content", "professional_test_2")
        })
    }

    /**
     * Logs leaving the test. groupIdx selects which exercise in the current group describes the
     * quiz: 0 on a transition, 0 when the group has exactly one exercise, and 1 otherwise,
     * including when curGroupValidIdx is out of range.
     */
    fun logGiveUpClose(curGroupValidIdx: Int, exerciseData: RespOfGetUESTCLevelTestExercise?, enterContent: String, isTransition: Boolean, isLastPage: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(curGroupValidIdx, exerciseData, enterContent, isTransition, isLastPage), this, changeQuickRedirect, false, 24123).isSupported) {
            return
        }
        val curExGroupValid =
            exerciseData?.laoLevelTestExerciseGroupInfo?.laoLevelTestExercises?.getOrNull(curGroupValidIdx)
        AppLogNewUtils.onEventV3("close_webview_page", JSONObject().apply {
            put("content", "professional_test_giveup_2")
            // enter_content is left out when the string is empty rather than sent as an empty
            // value.
            if (enterContent.isNotEmpty()) {
                put("enter_content", enterContent)
            }
            var groupIdx: Int
            groupIdx = if (!isTransition) {
                if (curExGroupValid != null) {
                    if (curExGroupValid.laoExercises != null && curExGroupValid.laoExercises.size == 1) 0 else 1
                } else {
                    1
                }
            } else {
                0
            }
            // Quiz fields are added only for groups whose chunkType is 1. isLastPage is passed as
            // putChunkParams' isTransition, so true reports round 0.
            if (curExGroupValid != null && curExGroupValid.chunkType == 1) {
                putChunkParams(this, exerciseData, curExGroupValid, groupIdx, isLastPage)
            }
        })
    }

    /**
     * Logs a quiz result. groupIdx stays 0 on a QnA page or when the group has exactly one
     * exercise; otherwise it becomes 1. For example, a two-exercise group on a non-QnA page reads
     * the exercise at index 1.
     */
    fun logQuizResult(isCorrect: Boolean, curGroupValidIdx: Int, exerciseData: RespOfGetUESTCLevelTestExercise?, isQnAPage: Boolean, isTransition: Boolean = false) {
        if (PatchProxy.proxy(arrayOf<Any?>(isCorrect, curGroupValidIdx, exerciseData, isQnAPage, isTransition), this, changeQuickRedirect, false, 24138).isSupported) {
            return
        }
        val curExGroupValid = exerciseData?.laoLevelTestExerciseGroupInfo?.laoLevelTestExercises?.getOrNull(curGroupValidIdx)
        var groupIdx = 0
        if (!isQnAPage) {
            if (curExGroupValid != null) {
                if (curExGroupValid.laoExercises == null || curExGroupValid.laoExercises.size != 1) {
                    groupIdx = 1
                }
            } else {
                groupIdx = 1
            }
        }
        AppLogNewUtils.onEventV3("quiz_result", JSONObject().apply {
            put("quiz_position", "professional_result_2")
            if (curExGroupValid != null && curExGroupValid.chunkType == 1) {
                putChunkParams(this@apply, exerciseData, curExGroupValid, groupIdx, isTransition)
            }
            // result is sent as "1" for correct and "2" for wrong, and only when the chosen
            // exercise's type is 1; otherwise the event has no result field.
            if (curExGroupValid?.laoExercises?.getOrNull(groupIdx)?.type == 1) {
                put("result", if (isCorrect) "1" else "2")
            }
        })
    }

    /**
     * Adds quiz fields to the given event JSON, which the callers then log. Fields whose values
     * come out empty are left out, except round and quiz_rank, which are always set.
     */
    private fun putChunkParams(
        jsonObject: JSONObject, exerciseData: RespOfGetUESTCLevelTestExercise?, curExercise: LAOLevelTestChunk?,
        groupIndex: Int, isTransition: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(jsonObject, exerciseData, curExercise, groupIndex, isTransition), this, changeQuickRedirect, false, 24148).isSupported) {
            return
        }
        val curQuestion = curExercise?.laoExercises?.getOrNull(groupIndex)
        val quiz_type = getQuizTypeName(curQuestion?.type)
        if (quiz_type.isNotEmpty()) {
            jsonObject.put("quiz_type", quiz_type)
        }

        // The round is the response's groupIdx plus one, or 0 on a transition; for example,
        // groupIdx 2 becomes round 3. A missing response counts as groupIdx 0, giving round 1.
        val round_idx = if (isTransition) 0 else ((exerciseData?.groupIdx ?: 0) + 1)

        // The round number is formatted into the R.string.yt resource, so that string must contain
        // a matching integer format placeholder.
        jsonObject.put("round", getString(R.string.yt).format(round_idx))
        val levelName = exerciseData?.laoLevelTestExerciseGroupInfo?.laoLevel?.toString()
        if (!levelName.isNullOrEmpty()) {
            jsonObject.put("level_name", levelName)
        }
        val quizID = curQuestion?.timestamp?.toString()
        if (!quizID.isNullOrEmpty()) {
            jsonObject.put("quiz_id", quizID)
        }
        // Falls back to "0" when the chunk or its exerciseInGroupIdx is null.
        jsonObject.put("quiz_rank", curExercise?.exerciseInGroupIdx?.toString() ?: "0")
    }

    /**
     * Uses the same groupIdx rule as logGiveUpClose, with isTipsPage forcing index 0. isQnAPage is
     * passed as putChunkParams' isTransition, so true reports round 0.
     */
    fun logButtonClick(buttonType: String, groupValidIdx: Int, exerciseData: RespOfGetUESTCLevelTestExercise?, isTipsPage: Boolean, isQnAPage: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(buttonType, groupValidIdx, exerciseData, isTipsPage, isQnAPage), this, changeQuickRedirect, false, 24126).isSupported) {
            return
        }
        val curExGroupValid = exerciseData?.laoLevelTestExerciseGroupInfo?.laoLevelTestExercises?.getOrNull(groupValidIdx)
        AppLogNewUtils.onEventV3("click_button", JSONObject().apply {
            put("content", "professional_result_2")
            put("button_type", buttonType)
            var groupIdx: Int
            groupIdx = if (!isTipsPage) {
                if (curExGroupValid != null) {
                    if (curExGroupValid.laoExercises != null && curExGroupValid.laoExercises.size == 1) 0 else 1
                } else {
                    1
                }
            } else {
                0
            }
            if (curExGroupValid != null && curExGroupValid.chunkType == 1) {
                putChunkParams(this, exerciseData, curExGroupValid, groupIdx, isQnAPage)
            }
        })
    }

    private fun getQuizTypeName(quizType: Int?): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(quizType), this, changeQuickRedirect, false, 24133)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // Unknown or null types give an empty string, which makes putChunkParams leave out
        // quiz_type.
        return when (quizType) {
            1 -> "SingleChoice"
            59 -> "ReadAfter"
            71 -> "QnA_picture"
            70 -> "QnA_normal"
            else -> ""
        }
    }

    fun getVideoModel(videoStruct: AudioInfo): VideoModel? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(videoStruct), this, changeQuickRedirect, false, 24128)
        if (proxyResult.isSupported) {
            return proxyResult.result as VideoModel?
        }
        // Takes the creation time as now, so the 40-minute age check in createVideoModel is
        // measured from this call.
        val videoModelV2 = videoStruct.videoModelV2
        val videoModelV2CreatedTimeMs = SystemClock.elapsedRealtime()
        val vid = videoStruct.vid
        return createVideoModel(videoModelV2, videoModelV2CreatedTimeMs, vid)
    }

    private fun createVideoModel(
        videoModel: String?, videoModelV2CreatedTimeMs: Long,
        vid: String?,
    ): VideoModel? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(videoModel, videoModelV2CreatedTimeMs, vid), this, changeQuickRedirect, false, 24127)
        if (proxyResult.isSupported) {
            return proxyResult.result as VideoModel?
        }
        // Returns null once more than 40 minutes have passed since videoModelV2CreatedTimeMs.
        if ((SystemClock.elapsedRealtime() - videoModelV2CreatedTimeMs > TimeUnit.MINUTES.toMillis(40))) {
            return null
        }
        if (!TextUtils.isEmpty(videoModel)) {
            try {
                val jsonObject = JSONObject(videoModel)
                val videoRef = VideoRef()
                videoRef.extractFields(jsonObject)
                // When the parsed ref has no value under key 2, vid is written there before the
                // model is built.
                if (TextUtils.isEmpty(videoRef.getValueStr(2))) {
                    videoRef.setValue(2, vid)
                }
                val model = VideoModel()
                model.setVideoRef(videoRef)
                return model
            } catch (ignored: Throwable) {
                return null
            }
        }
        return null
    }

    fun logGiveUpStayPopup(enterContent: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(enterContent), this, changeQuickRedirect, false, 24134).isSupported) {
            return
        }
        AppLogNewUtils.onEventV3("notice_popup_show", JSONObject().apply {
            put("content", "professional_test_giveup_stay_2")
            if (enterContent.isNotEmpty()) {
                put("enter_content", enterContent)
            }
        })
    }

    fun logTransitionGiveUp() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24131).isSupported) {
            return
        }
        AppLogNewUtils.onEventV3("close_webview_page", JSONObject().apply {
            put("content", "professional_test_giveup_2")
            put("enter_content", "transition_animation")
        })
    }

    /**
     * Sets the first two characters to 14 dp in colour j6 and the next two to colour p. stageText
     * needs at least four characters, or setSpan throws IndexOutOfBoundsException.
     */
    fun styleStageText(stageText: String): SpannableStringBuilder {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(stageText), this, changeQuickRedirect, false, 24144)
        if (proxyResult.isSupported) {
            return proxyResult.result as SpannableStringBuilder
        }
        return SpannableStringBuilder(stageText).also { ssb ->
            ssb.setSpan(AbsoluteSizeSpan(14.toPx()), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(
                ForegroundColorSpan(getColor(R.color.j6)),
                0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(getColor(R.color.p)),
                2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Builds the scoring request as a JSON string. The confidence value becomes the string "id"
     * when it is present. Quiz types other than 1, 3, 4, 5, 6 and 8 get no parameter blocks, so
     * the result is just the id or "{}".
     */
    fun buildQuestionJson(quizType: Int, confidence: Long?, englishNoSymbol: String?,
                          englishWithSymbol: String?,
                          pronunciationVariants: Array<out String?>?): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(quizType, confidence, englishNoSymbol, englishWithSymbol, pronunciationVariants), this, changeQuickRedirect, false, 24136)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        val question = JSONObject()

        val sqa = JSONObject()
        val mdd = JSONObject()
        val gec = JSONObject()
        if (confidence != null) {
            question.putOpt("id", confidence.toString())
        }
        // Reference answers are the 18 give-up phrases, then englishNoSymbol (or "" when it is
        // null), then every pronunciation variant. With two variants, that is 21 entries.
        val answerArray = JSONArray()
        for (phrase in dontKnowPhrases) {
            answerArray.put(phrase)
        }
        answerArray.put(englishNoSymbol ?: "")
        if (pronunciationVariants != null) {
            for (pronunciationVariant in pronunciationVariants) {
                answerArray.put(pronunciationVariant)
            }
        }
        when (quizType) {
            // Type 1 scores pronunciation only: it sends the reference text to mdd and no sqa
            // block.
            1 -> {
                mdd.putOpt("ref_text", englishNoSymbol ?: "")
                mdd.putOpt("is_stretching_fluency_score", true)
                mdd.putOpt("model", "ext")
                question.putOpt("mdd_param", mdd)
            }
            // Type 3 turns mdd off and sends the reference answers with a gec filter on the
            // "text_only" error tag. Types 5 and 8 also turn mdd off, but type 5 adds the symbol
            // text and neither sends gec.
            3 -> {
                sqa.putOpt("reference_answers", answerArray)
                mdd.putOpt("is_off", true)
                val array = JSONArray()
                array.put("text_only")
                gec.putOpt("filtered_error_group_tags", array)
                question.putOpt("sqa_param", sqa)
                question.putOpt("gec_param", gec)
                question.putOpt("mdd_param", mdd)
            }
            4, 6 -> {
                sqa.putOpt("reference_answers", answerArray)
                mdd.putOpt("is_stretching_fluency_score", true)
                question.putOpt("sqa_param", sqa)
                question.putOpt("mdd_param", mdd)
            }
            5 -> {
                sqa.putOpt("reference_answers", answerArray)
                mdd.putOpt("is_off", true)
                question.putOpt("text", englishWithSymbol ?: "")
                question.putOpt("sqa_param", sqa)
                question.putOpt("mdd_param", mdd)
            }
            8 -> {
                sqa.putOpt("reference_answers", answerArray)
                mdd.putOpt("is_off", true)
                question.putOpt("sqa_param", sqa)
                question.putOpt("mdd_param", mdd)
            }
        }
        return question.toString()
    }

    /**
     * @return 0 incorrect, 1 correct, 3 don't know
     */
    fun scoreAnswer(data: String, stem: String): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(data, stem), this, changeQuickRedirect, false, 24149)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        try {
            val jsonObj = JSONObject(data)
            val result = jsonObj.optString("sqa_result")
            if (result.isBlank() || result == "null") {
                return 0
            }
            try {
                val resultJson = JSONObject(result)
                val simiScore = resultJson.optDouble("similarity")
                if (simiScore < 0.7) {
                    return 0
                } else {
                    val refAnswer = resultJson.optString("reference_answer")
                    if (dontKnowPhrases.contains(refAnswer)) {
                        return 3
                    }
                    if (refAnswer == stem) {
                        return 1
                    }
                }
            } catch (ignored: JSONException) {}
        } catch (ignored: JSONException) {}
        return 0
    }

    /**
     * Replaces each ref's inclusive start..end range in englishStem with its value. For example,
     * "abcdef" with start 1, end 2 and value "X" gives "aXdef".
     */
    fun markErrors(englishStem: String, lessonRefs: Array<LessonRef>?): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(englishStem, lessonRefs), this, changeQuickRedirect, false, 24122)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        if (lessonRefs.isNullOrEmpty()) return englishStem

        if (lessonRefs.size > 1) {
            // Sorts the caller's array in place by start, so the text is rebuilt from left to
            // right and the caller sees the new order.
            lessonRefs.sortWith(Comparator { o1, o2 -> o1.start.compareTo(o2.start)})
        }
        var startLocation = 0
        val sb = StringBuffer()
        for (item in lessonRefs) {
            // Refs whose start or end is not below the stem length are skipped. After each
            // accepted ref, copying resumes one character past its inclusive end.
            if (item.start < englishStem.length && item.end < englishStem.length) {
                if (startLocation < englishStem.length) {
                    sb.append(englishStem.substring(startLocation, item.start))
                    val append = item.value
                    sb.append(append)
                    startLocation = item.end + 1
                }
            }
        }
        // Copies whatever follows the last replaced range; when no ref applies, this copies the
        // whole stem.
        if (startLocation < englishStem.length) {
            sb.append(englishStem.substring(startLocation, englishStem.length))
        }
        return sb.toString()
    }

    /**
     * Maps group kinds 1 to 3 to event names; any other value gives an empty string.
     */
    fun getExerciseTypeName(exerciseGroup: Int) = when (exerciseGroup) {
        1 -> "situational_dialogue"
        2 -> "quiz"
        3 -> "transition_video"
        else -> ""
    }
}
