/*
 * Backs a read-only report view of one exercise. It disables submission and returns null for the
 * option, stem and submit-button IDs, so the base exercise view wires none of them. Binding stores
 * the exercise and user answer, writes a one-based question number, and either fills in the
 * explanation or hides it.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseView
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

abstract class BaseReportExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseExerciseView(context, attrs, defStyleAttr) {

    var indexText: TextView? = null
    var explanationText: TextView? = null
    var explanationTitle: TextView? = null

    override fun canSubmit(): Boolean {
        return false
    }

    override fun getOptionViewId(): Int? {
        return null
    }

    override fun getStemViewId(): Int? {
        return null
    }

    override fun getSubmitButtonId(): Int? {
        return null
    }

    override fun bindExerciseWithUserAnswer(exerciseWithUserAnswer: ExerciseWithUserAnswer) {
        this.exerciseWithUserAnswer = exerciseWithUserAnswer
        exercise = exerciseWithUserAnswer.exercise

        // The answer index counts from zero and a missing answer counts as 0, so index 4 shows as
        // 5 and no answer shows as 1.
        indexText?.text = String.format(getString(R.string.a4n), (exerciseWithUserAnswer.exerciseAnswer?.index ?: 0) + 1)

        // A null exercise or null explanation falls through `?: true` and is treated as empty,
        // hiding both title and text.
        if (exerciseWithUserAnswer.exercise?.explanation?.isEmpty() ?: true) {
            explanationText?.visible(false)
            explanationTitle?.visible(false)
        } else {
            explanationText?.text = exerciseWithUserAnswer.exercise?.explanation
        }
    }
}
