/*
 * Renders a finished vocabulary matching exercise as a read-only report entry, using two option
 * views bound to the same exercise. inflateContainer looks up the views and refreshes both option
 * views, and it must run before bindExerciseWithUserAnswer. That method sets the one-based
 * heading, shows the user's recorded answer in the first view and has the second view match every
 * pair on its own.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.match.MatchVocabularyOptionView
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

class ReportMatchVocabularyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseReportExerciseView(context, attrs, defStyleAttr) {
    private var firstOptionView: MatchVocabularyOptionView? = null
    private var secondOptionView: MatchVocabularyOptionView? = null
    private var indexView: TextView? = null
    override fun getContainerViewId(): Int = R.layout.ql
    override fun canSubmit(): Boolean = false
    override fun inflateContainer() {
        super.inflateContainer()
        firstOptionView = containerView?.findViewById(R.id.ann)
        secondOptionView = containerView?.findViewById(R.id.ank)
        indexView = containerView?.findViewById(R.id.a0x)
        explanationText = containerView?.findViewById(R.id.a0u)
        explanationTitle = containerView?.findViewById(R.id.a0t)
        firstOptionView?.refreshState()
        secondOptionView?.refreshState()
    }

    override fun bindExerciseWithUserAnswer(exerciseWithUserAnswer: ExerciseWithUserAnswer) {
        super.bindExerciseWithUserAnswer(exerciseWithUserAnswer)
        // The zero-based index is shown one-based, and a null exerciseAnswer formats as 1.
        indexView?.text = String.format(getString(R.string.a4n),
                (exerciseWithUserAnswer.exerciseAnswer?.index ?: 0) + 1)
        firstOptionView?.bindExercise(exerciseWithUserAnswer.exercise)
        secondOptionView?.bindExercise(exerciseWithUserAnswer.exercise)
        val userAnswer = exerciseWithUserAnswer.exerciseAnswer.userAnswer
        firstOptionView?.applyAnswer(userAnswer, false)
        // The second view gets no user answer; autoMatchAll fills in its pairs, so the report
        // shows the user's matching next to a complete one.
        secondOptionView?.autoMatchAll()
    }
}
