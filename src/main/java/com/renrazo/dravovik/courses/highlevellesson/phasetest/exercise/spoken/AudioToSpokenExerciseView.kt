/*
 * A timed spoken-answer exercise: the stem audio has a limited number of plays, the learner
 * records an answer through the option view, and the graded recording is turned into a submitted
 * answer. bindExercise gives the option view the oral region and resets the stem play budget.
 * onOptionClick, onLifecycleEvent and prepareOptionPlay then keep the stem view's state in step
 * with the plays left. There is no submit button, so the answer leaves only through
 * onAnswerGraded. The option view must be a SpokenExerciseOptionView, because setupListeners and
 * onLifecycleEvent cast it without a check.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spoken

import android.content.Context
import android.util.AttributeSet
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.ChoiceExerciseAudioStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OralGradeEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.ExerciseAnswerChecker
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.OralGrade
import com.renrazo.dravovik.model.nano.OralGradeDetails
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer

class AudioToSpokenExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseAudioExerciseView(context, attrs, defStyleAttr),
    SpokenExerciseListener {

    override fun isLimitTime() = true

    override fun getContainerViewId(): Int {
        return R.layout.pz
    }

    override fun getStemViewId(): Int? {
        return R.id.es
    }

    override fun getOptionViewId(): Int? {
        return R.id.er
    }

    /**
     * With no submit button id and canSubmit false, the only path to submission is the grading
     * callback below.
     */
    override fun getSubmitButtonId(): Int? {
        return null
    }

    override fun canSubmit(): Boolean {
        return false
    }

    override fun setupListeners() {
        // Registers this view as the option view's SpokenExerciseListener; the unchecked cast
        // throws ClassCastException if the layout holds another option view type.
        super.setupListeners()
        (optionView as SpokenExerciseOptionView).setOralSubmitListener(this)
    }

    override fun bindExercise(exercise: Exercise, progressIndex: Int) {
        // super runs first, and the play budget is assigned after it, so every bind restarts at
        // the full count whatever super left behind.
        super.bindExercise(exercise, progressIndex)
        (optionView as? SpokenExerciseOptionView)?.setOralRegion(oralRegion)
        // The stem audio may be played three times
        stemPlayTimes = 3
    }

    /**
     * Any lifecycle event cancels an in-progress recording, then re-applies the stem state for the
     * plays still left.
     */
    override fun onLifecycleEvent(event: Int) {
        super.onLifecycleEvent(event)
        (optionView as SpokenExerciseOptionView).cancelRecording()
        prepareOptionPlay()
    }

    override fun onOptionClick(currentOption: String?, isSelectOptionFromInternal: Boolean) {
        // The safe cast leaves stemView null for other stem types, and the stem updates below are
        // then skipped.
        val stemView = stemView as? BaseAudioExerciseStemView

        // A null option means none is active: the current animation and audio entity are cleared
        // and playback stops.
        if (currentOption == null) {
            currentPlayLottie?.showStaticImage()
            currentAudioEntity = null
            currentPlayLottie = null

            this.stopAudio()
            stemView?.updateStemState(false, 3)

            // When the status is 1, it is reset to 0 and one play is spent, e.g. stemPlayTimes 3
            // becomes 2, before the stem is told it is shown again.
            if (limitTimeStemPlayStatus == 1) {
                limitTimeStemPlayStatus = 0
                stemPlayTimes--
                stemView?.onStemShown()
            }
        } else {
            prepareOptionPlay()
        }
    }

    /**
     * Casts to ChoiceExerciseAudioStemView, not the base stem type. A positive count gives
     * updateStemState(true, 0), exactly zero gives (false, 1), and a negative count changes
     * nothing.
     */
    private fun prepareOptionPlay() {
        val stemView = stemView as? ChoiceExerciseAudioStemView
        if (stemPlayTimes > 0) {
            stemView?.updateStemState(true, 0)
        } else if (stemPlayTimes == 0) {
            stemView?.updateStemState(false, 1)
        }
    }

    override fun onAnswerGraded(result: OralGradeEntity?, recordPath: String?) {
        // Option clicks are disabled before the answer is forwarded, so no later tap acts on a
        // submitted exercise.
        disableOptionClick()
        exerciseChangeListener?.onAnswerSubmitted(buildAnswer(result, recordPath))
    }

    override fun onCompleted2() {
        exerciseChangeListener?.observeLoadingState()
    }

    /**
     * A null result, or any missing grade, becomes 0 and the details become null, so an answer is
     * always built, e.g. a failed grading submits all zeros with the recording path.
     */
    private fun buildAnswer(result: OralGradeEntity?, recordPath: String?): PhaseTestExerciseAnswer {
        val oralGrade = OralGrade().apply {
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
}
