/*
 * Shows one spoken exercise from a report: the stem with each word coloured by its score, the
 * reference and learner recordings with their durations as two bars, and three score lines.
 * bindExerciseWithUserAnswer must run first, because it inflates the layout and finds every child
 * view that the later steps use. setupListeners then wires the two play buttons to one lazily
 * created PlaybackDelegate. activeLottie and activeImage record which button is currently
 * animating, so updateSubmitAlpha can stop playback and reset only that button. The flags
 * originalPlaying and selfPlaying turn each button into a toggle, and the completion callback
 * clears both.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer
import com.bytedance.common.wschannel.c.b_2
import com.renrazo.base.widget.lottie.startLottieAnimation
import com.renrazo.base.widget.lottie.stopLottieAnimation
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spoken.SpokenResultParser
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.Converter

import im.quar.autolayout.utils.ScreenUtils

/**
 * 口语练习内容展示自定义View
 */
class ReportOralExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseReportExerciseView(context, attrs, defStyleAttr) {
    /**
     * All view references stay null until inflateAndBindViews runs, and every later use goes
     * through ?. so calls made earlier do nothing.
     */
    private var stemView3: TextView? = null
    private var stemCnView: TextView? = null
    private var exerciseNumberView: TextView? = null
    private var totalDurationView: TextView? = null
    private var pronunciationScoreView: TextView? = null
    private var integrityScoreView: TextView? = null
    private var fluencyScoreView: TextView? = null
    private var selfDurationView: TextView? = null
    private var originalBarLayout: ConstraintLayout? = null
    private var selfBarLayout: ConstraintLayout? = null
    private var originalLottie: LottieAnimationView? = null
    private var selfLottie: LottieAnimationView? = null
    /**
     * The click handlers point these two fields at the button just pressed, so a single stop path
     * can reset either button.
     */
    private var activeLottie: LottieAnimationView? = null
    private var activeImage: ImageView? = null
    private var audio: AudioStructEntity? = null
    private var originalPlayButton: ImageView? = null
    private var selfPlayButton: ImageView? = null
    private var highlightedStemView: TextView? = null
    /**
     * Comes from selfAudio when its duration is positive, otherwise from oralDownloadUrl.
     */
    private var selfAudioUrl: String? = null
    /**
     * Each flag is set on the first tap of its button and cleared on the second tap or when
     * playback completes, so taps alternate between playing and stopping.
     */
    private var originalPlaying: Boolean = false
    private var selfPlaying: Boolean = false

    /**
     * Builds the PlaybackDelegate on the first getPlayback call and reuses it afterwards, so both
     * buttons share one player and one callback.
     */
    private val playbackLazy: Lazy<PlaybackDelegate?> = lazy { context?.let { PlaybackDelegate(it) } }
    /**
     * On completion, stops the animation, resets the active button's image and clears both flags,
     * so the next tap on either button starts playback again.
     */
    private val playCallback: PlaybackDelegate.PlayCallback = object : PlaybackDelegate.SimplePlayCallback() {
        override fun onCompleted(key: String, error: String?) {
            updateSubmitAlpha()
            selfPlaying = false
            originalPlaying = false
        }
    }

    /**
     * Plays the entity picked in bindExerciseWithUserAnswer, then switches whichever button is
     * active to its playing image and animation.
     */
    private fun playOriginalAudio() {
        val playback = getPlayback()
        playback?.playAudio(audio, "", 2)
        activeImage?.setImageResource(R.drawable.aef)
        activeLottie?.startLottieAnimation()
    }

    /**
     * Plays the learner recording by URL, using a key derived from that URL, then starts the
     * active button's playing visuals.
     */
    private fun playAudioUrl(url: String) {
        val playback = getPlayback()
        if (playback != null) {
            // the url's md5 serves as the audio key
            val audioId = b_2.a(url)
            playback.playMedia(audioId, url)
        }
        activeImage?.setImageResource(R.drawable.aef)
        activeLottie?.startLottieAnimation()
    }

    private fun bindPlayCallback() {
        val playback = getPlayback()
        playback?.setPlayCallback(playCallback)
    }

    /**
     * Type 63 inflates layout qm and every other type inflates qn. The fields are then filled from
     * that layout; an id missing from it leaves its field null.
     */
    private fun inflateAndBindViews(type: Int) {
        val layoutId = if (63 == type) {
            R.layout.qm
        } else {
            R.layout.qn
        }
        containerView = inflate(context, layoutId, this)
        highlightedStemView = containerView?.findViewById(R.id.ava)
        stemCnView = containerView?.findViewById(R.id.avc)
        stemView3 = containerView?.findViewById(R.id.avb)
        originalLottie = containerView?.findViewById(R.id.a79)
        originalPlayButton = containerView?.findViewById(R.id.ave)
        selfLottie = containerView?.findViewById(R.id.a7_)
        selfPlayButton = containerView?.findViewById(R.id.avd)
        totalDurationView = containerView?.findViewById(R.id.avf)
        selfDurationView = containerView?.findViewById(R.id.av7)
        exerciseNumberView = containerView?.findViewById(R.id.a0x)
        integrityScoreView = containerView?.findViewById(R.id.a78)
        pronunciationScoreView = containerView?.findViewById(R.id.a76)
        fluencyScoreView = containerView?.findViewById(R.id.a77)
        originalBarLayout = containerView?.findViewById(R.id.au6)
        selfBarLayout = containerView?.findViewById(R.id.bay)
    }

    /**
     * 绑定练习数据和用户答案数据
     */
    override fun bindExerciseWithUserAnswer(answer: ExerciseWithUserAnswer) {
        val exercise = answer.exercise
        // Defaults to 63 when the exercise is null, so the qm layout and the oralRepeated audio
        // path are used.
        val type = exercise?.type ?: 63
        inflateAndBindViews(type)
        exerciseWithUserAnswer = answer

        // The answer index is zero-based, so index 2 shows as exercise 3, and a missing index
        // shows as 1.
        exerciseNumberView?.text = String.format(
            getString(R.string.a4n),
            (answer.exerciseAnswer?.index ?: 0) + 1
        )

        val rawText = answer.exercise.stem
        val spannableText = SpannableString(rawText)
        val wordDetails =
            answer.exerciseAnswer
                ?.oralGrade?.details?.details ?: ""
        val wordInfos =
            SpokenResultParser.parseWordInfos(wordDetails)
        // Entries with startIndex -1 are not placed in the stem and are skipped. endIndex is
        // inclusive, which is why each span ends at endIndex + 1.
        for (info in wordInfos) {
            if (info.startIndex == -1) {
                continue
            }
            // A score of 0.9 gets colour r, 0.6 gets colour b, and 0.75 falls between the two
            // limits and keeps the default colour.
            if (info.score >= 0.85) {
                spannableText.setSpan(
                    ForegroundColorSpan(
                        getColor(
                            R.color.r
                        )
                    ),
                    info.startIndex,
                    info.endIndex + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                if (info.score < 0.7) {
                    spannableText.setSpan(
                        ForegroundColorSpan(
                            getColor(
                                R.color.b
                            )
                        ),
                        info.startIndex,
                        info.endIndex + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // The plain view gets the stem without colours, while highlightedStemView gets the
        // coloured copy.
        stemView3?.text = rawText
        highlightedStemView?.text = spannableText
        // The Chinese line is only made visible when text exists; otherwise its layout visibility
        // is left unchanged.
        if (
            !answer.exercise.stemCn.isNullOrBlank()
        ) {
            stemCnView?.text = answer.exercise.stemCn
            stemCnView?.visibility = View.VISIBLE
        }
        val originalDurationMills: Long
        // type 63 keeps its audio in oralRepeated
        if (type == 63) {
            originalDurationMills =
                answer.exercise?.oralRepeated?.audioInfer?.duration ?: 0L
            this.audio = Converter.audioEntity(
                answer.exercise?.oralRepeated?.audioInfer
            )
        } else {
            originalDurationMills =
                answer.exercise?.audio?.duration ?: 0L
            this.audio = Converter.audioEntity(
                answer.exercise?.audio
            )
        }
        var selfDurationMills = answer.exerciseAnswer?.selfAudio?.duration ?: 0L
        // When the answer has no positive duration, the URL comes from oralDownloadUrl and the
        // duration from the shared preference file phase_test_last_time_self_audio_duration, key
        // self_audio_dration.
        if (selfDurationMills <= 0) {
            selfAudioUrl = answer.exerciseAnswer?.oralDownloadUrl
            selfDurationMills =
                SPUtils.getInstance(
                    context,
                    "phase_test_last_time_self_audio_duration"
                )
                    .getLong("self_audio_dration")
        } else {
            selfAudioUrl = answer.exerciseAnswer?.selfAudio?.audioUrl
        }
        // Negative durations are passed on as 0, so updateDurations only receives values of 0 or
        // more.
        updateDurations(if (originalDurationMills < 0) 0 else originalDurationMills, if (selfDurationMills >= 0) selfDurationMills else 0)
        updateScores(
            answer.exerciseAnswer?.oralGrade?.fluencyGrade,
            answer.exerciseAnswer?.oralGrade?.pronounceGrade,
            answer.exerciseAnswer?.oralGrade?.integrityGrade
        )
    }

    /**
     * 更新原音和自己的音时长
     */
    private fun updateDurations(originalDurationMills: Long, selfDurationMills: Long) {
        // Each duration is split into its quotient and remainder by 60 for the a58 format, so 125
        // gives 2 and 5.
        val originalTotalSeconds = originalDurationMills / 60
        val originalTotalMills = originalDurationMills % 60
        totalDurationView?.text =
            String.format(
                getString(R.string.a58), originalTotalSeconds,
                originalTotalMills
            )
        val selfTotalSeconds = selfDurationMills / 60
        val selfTotalMills = selfDurationMills % 60
        selfDurationView?.text =
            String.format(
                getString(R.string.a58), selfTotalSeconds,
                selfTotalMills
            )
        // The longer recording's bar spans the screen width minus 72dp, and the shorter bar is
        // scaled by the ratio of the two durations but never made narrower than 144dp. For
        // example, with 3000 original and 1500 self, the self bar is half the width; with 6000
        // self and 3000 original, the original bar is half.
        val minWidth = 144.toPx()
        var realWidth =
            ScreenUtils.getRealScreenSize(context)[0] - 72.toPx()
        var originalWidth = realWidth
        var selfWidth = realWidth
        if (selfDurationMills > originalDurationMills) {
            val percent =
                originalDurationMills * 1.0 / selfDurationMills
            originalWidth = (realWidth * percent).toInt()
            originalWidth = if (originalWidth > minWidth) originalWidth else minWidth
        } else {
            val percent =
                selfDurationMills * 1.0 / originalDurationMills
            // If both durations are 0, the ratio is NaN. This guard then keeps selfWidth at
            // realWidth.
            if (originalDurationMills > 0) {
                selfWidth = (realWidth * percent).toInt()
            }
            selfWidth = if (selfWidth > minWidth) selfWidth else minWidth
            originalWidth = realWidth
        }
        // Only the width in the existing layout params is changed, so the bars take their new
        // width on the next layout pass.
        originalBarLayout?.layoutParams?.width = originalWidth
        selfBarLayout?.layoutParams?.width = selfWidth
    }

    /**
     * 更新各评分
     */
    private fun updateScores(
        fluencyScore: Int?,
        pronunciationScore: Int?,
        integrityScore: Int?
    ) {
        // A missing grade is shown as 0.
        fluencyScoreView?.text =
            String.format(getString(R.string.a43), fluencyScore ?: 0)
        pronunciationScoreView?.text =
            String.format(getString(R.string.a3o), pronunciationScore ?: 0)
        integrityScoreView?.text =
            String.format(getString(R.string.a45), integrityScore ?: 0)
    }

    /**
     * Left empty because inflation depends on the exercise type and so happens in
     * bindExerciseWithUserAnswer.
     */
    override fun inflateContainer() {
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    /**
     * 设置各种监听
     */
    override fun setupListeners() {
        // The buttons are found during binding, so listeners are attached only if binding has
        // already run.
        bindPlayCallback()
        originalPlayButton?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Each tap first stops any playback and resets the previously active button, and
                // only then moves the active references to this button.
                updateSubmitAlpha()
                activeLottie = originalLottie
                activeImage = originalPlayButton
                // If this button was already playing, the stop above is the whole action and the
                // flag is cleared.
                if (originalPlaying) {
                    originalPlaying = false
                    return
                }
                originalPlaying = true
                if (audio == null) {
                    if (audio?.audioUrl
                            .isNullOrBlank()
                    ) {
                        return
                    }
                }
                playOriginalAudio()
            }
        })
        // Works like the original button but plays selfAudioUrl, and leaves the flag set with
        // nothing playing when that URL is blank.
        selfPlayButton?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                updateSubmitAlpha()
                activeLottie = selfLottie
                activeImage = selfPlayButton
                if (selfPlaying) {
                    selfPlaying = false
                    return
                }
                selfPlaying = true
                if (selfAudioUrl.isNullOrBlank()) {
                    return
                }
                selfAudioUrl?.let {
                    playAudioUrl(it)
                }
            }
        })

    }


    /**
     * Stops the shared player, then resets the active button to its idle image, so playback and
     * visuals stop together.
     */
    override fun updateSubmitAlpha() {
        val playback = getPlayback()
        playback?.stop()


        activeLottie?.stopLottieAnimation()
        activeImage?.setImageResource(R.drawable.aee)
    }

    /**
     * The first call creates the delegate through playbackLazy.
     */
    private fun getPlayback(): PlaybackDelegate? {
        return playbackLazy.value
    }

    companion object
}
