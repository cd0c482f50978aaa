/*
 * Grid-line exercise screen that links the audio stem view to the paint option view. It supplies
 * the layout and child ids that the base class inflates. It copies each answer change into the
 * stem's blanks and scores the answer checked by the option view.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.grid

import android.content.Context
import android.util.AttributeSet

import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.ExerciseAnswerChecker
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer

class GridLineExerciseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseAudioExerciseView(context, attrs, defStyleAttr) {
    override fun getContainerViewId(): Int {
        return R.layout.qa
    }

    override fun getStemViewId(): Int? {
        return R.id.a4m
    }

    override fun getOptionViewId(): Int? {
        return R.id.a4i
    }

    override fun getSubmitButtonId(): Int? {
        return R.id.a18
    }

    override fun canSubmit(): Boolean {
        return false
    }

    /**
     * The answer argument is not used; the word comes from the option view. Both casts throw
     * ClassCastException if the layout holds other view types.
     */
    override fun onAnswerChanged(answer: String) {
        val stemView = this.stemView as GridLineAudioStemView
        val optionView = this.optionView as GridLinePaintOptionView
        stemView.setBlankData(optionView.getCurrentSelectedWord())
    }

    override fun buildAnswer(): PhaseTestExerciseAnswer {
        // Gives the full exercise score when correct and 0 otherwise; a null exercise also scores
        // 0.
        val score = if ((optionView as GridLinePaintOptionView).isCorrectAnswer(answerString)) {
            this.exercise?.score ?: 0
        } else {
            0
        }
        return ExerciseAnswerChecker.instance.buildAnswer(exercise, answerString, score, progressIndex)
    }

}
