/*
 * Runs one spoken-answer exercise: the bottom bar starts a timed recording of the exercise's
 * answer sentence, VoiceTestHelper scores it, and the result colours the sentence, fills the
 * feedback view and advances a stage machine. bindEntity must run before any recording, since it
 * attaches both callbacks and sets the voice-test mode. A score of 85 or more, or any result in a
 * redo round, ends the exercise; a lower first score shows feedback and arms one redo.
 * voiceTestResponse is the shared state that isOptionChecked and getOralScore read.
 */
package com.renrazo.masterclass.exercise.mainprocess.oral

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renrazo.common.dialog.isContextAlive
import com.renrazo.doraemon.AppForegroundObserver as AppStateObservable
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.more.oraltraining.OralTrainingHelper
import com.renrazo.dravovik.entities.OralWordEntity
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.model.nano.ExerciseV2OralAnswer
import com.renrazo.dravovik.voicetest.VoiceTestCallback
import com.renrazo.dravovik.voicetest.VoiceTestHelper
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseStage
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseBaseView
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseFeedbackView
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseUserView
import com.renrazo.masterclass.exercise.mainprocess.widget.OralExerciseView
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.ss.android.agilelogger.ALog
import java.util.Observable
import java.util.Observer

open class MasterClassExerciseOralView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MasterClassExerciseBaseView(context, attrs, defStyleAttr), OralExerciseView, Observer {

    var spokenBottomView: MasterClassExerciseSpokenBottomView? = null
    var voiceTestHelper: VoiceTestHelper? = null
    /**
     * Last successful scoring result; it stays null until one arrives, so score checks read 0
     * before then.
     */
    var voiceTestResponse: VoiceTestResponse? = null

    init {
        createViews()
    }

    val onVoiceTestHelperCallBack: VoiceTestCallback = object : VoiceTestCallback {

        override fun onRecordStart() {
            ALog.d("MasterClassExerciseOralView", "onRecordStart, time = ${System.currentTimeMillis()}")
            // Recording already started for a dead context is stopped with false and no animation
            // is shown.
            if (!context.isContextAlive()) {
                voiceTestHelper?.stopRecording(false)
                return
            }
            // The wave animation is posted to the main handler's queue rather than run inline, so
            // the view is changed from that queue's thread.
            MainHandler.getInstance().post {
                spokenBottomView?.setWaveAnim(true)
            }
        }

        override fun onResult(response: VoiceTestResponse, success: Boolean) {
            if (!context.isContextAlive()) {
                return
            }
            // Recording input is re-enabled on every outcome after a live-context check: success,
            // failure and error alike.
            audioViewEnable = true
            if (!success) {
                spokenBottomView?.setWaveAnim(false)
                spokenBottomView?.resetToIdle()
                return
            }
            // Stored before changeStage because isOptionChecked reads this field to choose between
            // ending and redoing.
            voiceTestResponse = response
            setUserViewData(response)
            setFeedbackViewData(response)
            changeStage(currentStage)
            spokenBottomView?.resetToIdle()
        }

        // Null when oralTestSentence is null, which onStartRecord treats as a data error.
        override fun getTestText() = oralTestSentence?.let { OralTrainingHelper.getSentenceText(it) }

        override fun onResultReport(resultType: String, success: Boolean, alreadyRequest: Boolean, alreadyResponse: Boolean, response: VoiceTestResponse?, error: VoiceTestResponseError?) {
        }

        override fun onError(error: VoiceTestResponseError) {
            if (!context.isContextAlive()) {
                return
            }
            audioViewEnable = true
            showToast("录音失败，请重试")
            spokenBottomView?.setWaveAnim(false)
            spokenBottomView?.resetToIdle()
        }
    }

    private val spokenBottomCallback = object : SpokenBottomCallback {
        override fun onStartRecord() {
            val contentText = onVoiceTestHelperCallBack.getTestText()
            // An empty sentence stops here with a toast, before input is disabled or the helper is
            // called.
            if (contentText.isNullOrEmpty()) {
                showToast("数据错误，评测内容为空")
                spokenBottomView?.setWaveAnim(false)
                return
            }

            // Input is disabled until onResult or onError re-enables it, and earlier results are
            // hidden so the new score replaces them.
            audioViewEnable = false
            finishRecording()
            hideUserAndFeedbackViews()
            // In a redo round the user view shows the plain sentence again while the new attempt
            // records.
            if (isRedoRound()) {
                userView?.let {
                    (it as? MasterClassExerciseUserView)?.setText(onVoiceTestHelperCallBack.getTestText()
                            ?: "", false)
                }
            }
            voiceTestHelper?.startRecording(contentText)
        }

        override fun onCountdownFinish() {
            playback?.stop()
            ALog.d("MasterClassExerciseOralView", "onCountdownFinish, time = ${System.currentTimeMillis()}")
            // True here, unlike the false used on a dead context or backgrounding; the bar then
            // shows its recognizing state until onResult or onError resets it.
            voiceTestHelper?.stopRecording(true)
            spokenBottomView?.setWaveAnim(false)
            spokenBottomView?.startRecognizing()
        }
    }

    /**
     * Created lazily on the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private val scoreColorProvider = ScoreColorProvider()

    /**
     * Rebuilt on every read from oralAnswer; a missing or empty text yields null even when
     * out-of-sentence words exist.
     */
    val oralTestSentence: SentenceEntity?
        get() {
            val oralAnswer = oralAnswer
            val text = oralAnswer?.text
            val oralOosWords: List<OralWordEntity> = oralAnswer?.oralOosWords?.map {
                AvatarDataMapper.toOralWordEntity(it)
            } ?: mutableListOf()
            if (text.isNullOrEmpty()) return null
            return SentenceEntity().apply {
                this.target = text
                this.oralWords = oralOosWords
                hasSpecialWords = oralOosWords.isNotEmpty()
            }
        }

    open val oralAnswer: ExerciseV2OralAnswer?
        get() = entity?.node?.exerciseNode?.exercise?.oralAnswer

    private fun createViews() {
        AppStateObservable.getInstance().addObserver(this)
    }

    /**
     * Each result starts from currentStage. First try scoring 60: User shows the user view, then
     * Feedback finds score below 85 and no redo, sets Redo, and Redo marks isRedoing and parks on
     * User until the next result. Scoring 90, or any redo result, goes Feedback to End, hides the
     * bottom bar and hands End to the base class.
     */
    override fun changeStage(stage: ExerciseStage) {
        when (stage) {
            ExerciseStage.User -> {
                currentStage = ExerciseStage.Feedback
                visibleWithDelayedAction(userView) { changeStage(currentStage) }
            }
            ExerciseStage.Feedback -> {
                if (isOptionChecked() || isRedoRound()) {
                    hideOptionView()
                    currentStage = ExerciseStage.End
                    visibleWithDelayedAction(feedbackView) { changeStage(currentStage) }
                } else {
                    currentStage = ExerciseStage.Redo
                    visibleWithDelayedAction(feedbackView) { changeStage(currentStage) }
                }
            }
            ExerciseStage.Redo -> {
                isRedoing = true
                currentStage = ExerciseStage.User
            }
            else -> super.changeStage(stage)
        }
    }

    open fun setUserViewData(voiceTestResponse: VoiceTestResponse) {
        // Without a sentence neither the coloured text nor the recording path is set.
        val sentenceEntity = oralTestSentence ?: return
        val text = OralTrainingHelper.getSentenceText(sentenceEntity)
        val predTextSpan = SpannableStringBuilder(text)
        // Every character starts in passColor so text not covered by a score span still has a
        // colour.
        setDefaultSpan(predTextSpan)
        try {
            OralTrainingHelper.applyScoreSpan(voiceTestResponse, sentenceEntity,
                    100, predTextSpan, scoreColorProvider)
        } catch (ex: Exception) {
            // On failure all spans are cleared, including the default colour, so the text shows
            // unstyled.
            predTextSpan.clearSpans()
        }
        (userView as? MasterClassExerciseUserView)?.setText(predTextSpan, true)
        (userView as? MasterClassExerciseUserView)?.setAudioLocalUrl(voiceTestResponse.filePath)
    }

    private fun setDefaultSpan(predTextSpan: SpannableStringBuilder?) {
        if (predTextSpan == null)
            return
        val predTextForegroundSpan = ForegroundColorSpan(scoreColorProvider.passColor)
        predTextSpan.setSpan(predTextForegroundSpan, 0, predTextSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Four cases: 90 on first try gives the praise message with entity index plus one, 90 in a
     * redo gives index 0, 60 in a redo gives just the score, and on a first try 75 gets the
     * better-try prompt while 60 gets the plain retry prompt.
     */
    open fun setFeedbackViewData(voiceTestResponse: VoiceTestResponse) {
        if (isOptionChecked()) {
            if (isRedoRound()) {
                feedbackView?.showEncourage("Great ${voiceTestResponse.overall}分", 0)
            } else {
                feedbackView?.showEncourage("Great ${voiceTestResponse.overall}分", (entity?.index ?: 0) + 1)
            }
        } else {
            if (isRedoRound()) {
                feedbackView?.setTextData("${voiceTestResponse.overall}分")
            } else {
                feedbackView?.setTextData(
                        if (voiceTestResponse.overall >= 70) {
                            "${voiceTestResponse.overall}分，表现不错，再来一次"
                        } else {
                            "${voiceTestResponse.overall}分，再试一次吧"
                        })
            }
        }
    }

    override fun onExerciseLoaded() {
        super.onExerciseLoaded()
        spokenBottomView?.visible(true)
    }

    override fun initLayout() {
        orientation = LinearLayout.VERTICAL
        View.inflate(context, R.layout.nt, this)
        // Found through findCachedView, so later lookups of this id reuse the stored view.
        spokenBottomView = findCachedView(R.id.a0i) as MasterClassExerciseSpokenBottomView?
        spokenBottomView?.resetToIdle()
        voiceTestHelper = VoiceTestHelper()
        voiceTestHelper?.parseType = 0
    }

    override fun createNoteView() {
    }

    override fun createOptionView() {
        // exercise type 1014 shows only the stem audio
        if (exeType != 1014) {
            // isSpecialExercise swaps the separate audio and text views for one combined
            // text-voice view.
            if (isSpecialExercise()) {
                createStemTextVoiceView()
            } else {
                createStemAudioView()
                createStemTextView()
            }
        } else {
            createStemAudioView()
        }
        // Image and hidden-text stem views are created for every exercise type.
        createStemImageView()
        createStemHiddenTextView()
    }

    override fun createStemViews() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        voiceTestHelper?.release()
        AppStateObservable.getInstance().deleteObserver(this)
    }

    override fun bindEntity(entity: ExerciseEntity?) {
        // The mode and both callbacks are set before super.bindEntity, so they are in place before
        // the base class handles the new entity.
        voiceTestHelper?.setMode(entity?.voiceTestMode ?: 0)
        spokenBottomView?.onSpokenBottomCallback = spokenBottomCallback
        voiceTestHelper?.callback = onVoiceTestHelperCallBack
        super.bindEntity(entity)
    }

    override fun update(o: Observable?, arg: Any?) {
        // arg is true when the app goes to the background
        if (arg is Boolean && arg) {
            // Stopped with false, the same as the dead-context case, and the bar is reset so a new
            // recording can begin.
            voiceTestHelper?.stopRecording(false)
            spokenBottomView?.resetToIdle()
            audioViewEnable = true
        }
    }

    /**
     * Pass threshold is 85, matching the top colour band; with no response the score counts as 0
     * and fails.
     */
    override fun isOptionChecked() = (voiceTestResponse?.overall ?: 0) >= 85

    override fun getOralScore() = voiceTestResponse?.overall ?: 0

    override fun hideOptionView() {
        spokenBottomView?.visible(false)
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        // A null lookup result is stored but reads the same as absent, so a missing id is searched
        // again on every call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun notifyBottomBtn(text: String, isSucceed: Boolean, isAnimator: Boolean) {

    }

    class ScoreColorProvider : OralTrainingHelper.ScoreColorProvider {
        val passColor = getColor(R.color.r)
        val failColor = getColor(R.color.b)

        /**
         * Only 0 to 69 gets failColor; 70 to 100 and any value outside 0 to 100 get passColor, so
         * 69 is red-band and 70 is not.
         */
        override fun colorForScore(score: Int) = when (score) {
            in 70 until 85 -> passColor
            in 85..100 -> passColor
            in 0 until 70 -> failColor
            else -> passColor
        }
    }

    companion object
}
