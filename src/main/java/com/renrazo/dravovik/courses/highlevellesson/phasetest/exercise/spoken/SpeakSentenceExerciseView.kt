/*
 * A read-aloud exercise: the learner speaks the stem sentence, and the graded recording becomes
 * the submitted answer. The stemPlayable flag is set by onOptionClick and onLifecycleEvent. It
 * gates onPlayLottieClicked and always matches the stem's play button alpha, full when playable
 * and half when blocked. No submit button exists, so submission happens only in onAnswerGraded.
 * The option view must be a SpokenExerciseOptionView, or the unchecked casts throw.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spoken

import android.content.Context
import android.util.AttributeSet
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OralGradeEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.ExerciseAnswerChecker
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.OralGrade
import com.renrazo.dravovik.model.nano.OralGradeDetails
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer

class SpeakSentenceExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAudioExerciseView(context, attrs, defStyleAttr), SpokenExerciseListener {

    override fun getContainerViewId(): Int {
        return R.layout.qq
    }

    override fun getStemViewId(): Int? {
        return R.id.b_5
    }

    override fun getSubmitButtonId(): Int? {
        return null
    }

    override fun canSubmit(): Boolean {
        return false
    }

    override fun getOptionViewId(): Int? {
        return R.id.b_4
    }

    override fun setupListeners() {
        super.setupListeners()
        (optionView as SpokenExerciseOptionView).setOralSubmitListener(this)
    }

    override fun bindExercise(exercise: Exercise, progressIndex: Int) {
        super.bindExercise(exercise, progressIndex)
        (optionView as? SpokenExerciseOptionView)?.setOralRegion(oralRegion)
    }

    override fun onLifecycleEvent(event: Int) {
        super.onLifecycleEvent(event)
        (optionView as SpokenExerciseOptionView).cancelRecording()
        // A lifecycle event cancels recording and re-enables the stem, keeping the flag and the
        // button alpha in agreement.
        stemPlayable = true
        (stemView as? SpeakSentenceStemView)?.setPlayLottieStatus(true)
    }

    override fun updateSubmitAlpha() {
        // With no submit button to fade, the alpha refresh hook is redirected to preparing stem
        // playback.
        this.prepareStemPlay()
    }

    override fun onOptionClick(currentOption: String?, isSelectOptionFromInternal: Boolean) {
        // With no active option, stem playback is blocked, any playing audio stops, and the button
        // is dimmed; a non-null option restores both.
        if (currentOption == null) {
            stemPlayable = false
            this.stopAudio()
            (stemView as? SpeakSentenceStemView)?.setPlayLottieStatus(false)
        } else {
            stemPlayable = true
            (stemView as? SpeakSentenceStemView)?.setPlayLottieStatus(true)
        }
    }

    // Stem audio is blocked while no option is active
    private var stemPlayable: Boolean = true

    override fun onPlayLottieClicked(
        playLottie: CoveredLottieView?,
        entity: AudioStructEntity?,
        continuePlay: Boolean
    ) {
        // Taps while blocked return early, so super never starts stem playback.
        if (!stemPlayable) return
        super.onPlayLottieClicked(playLottie, entity, continuePlay)
    }

    private fun buildAnswer(result: OralGradeEntity?, recordPath: String?): PhaseTestExerciseAnswer {
        val oralGrade = OralGrade().apply {
            // Grades missing from a null or partial result default to 0 and the details default to
            // null.
            totalGrade = result?.overall ?: 0
            pronounceGrade = result?.accuracy ?: 0
            fluencyGrade = result?.fluency ?: 0
            integrityGrade = result?.integrity ?: 0
            details = OralGradeDetails().apply {
                details = result?.details?.details
            }
        }
        return ExerciseAnswerChecker.instance.buildOralAnswer(exercise, oralGrade, recordPath, progressIndex)
    }

    override fun onCompleted2() {
        exerciseChangeListener?.observeLoadingState()
    }

    override fun onAnswerGraded(result: OralGradeEntity?, recordPath: String?) {
        // Audio is stopped before the answer is forwarded, so stem playback does not continue past
        // submission.
        this.stopAudio(true)
        exerciseChangeListener?.onAnswerSubmitted(buildAnswer(result, recordPath))
    }
}
