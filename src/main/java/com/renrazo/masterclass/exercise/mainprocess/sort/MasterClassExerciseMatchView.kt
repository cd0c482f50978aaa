/*
 * Shows a matching exercise: when the base view builds its stem views, an ExerciseMatchView is
 * bound to the current entity, stored hidden as the option view and wired to the base view's
 * option-complete listener.
 */
package com.renrazo.masterclass.exercise.mainprocess.sort

import android.content.Context
import android.util.AttributeSet
import com.renrazo.doraemon.utility.visible
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseBaseView
import com.renrazo.masterclass.exercise.mainprocess.widget.OralExerciseView
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.ExerciseMatchView

class MasterClassExerciseMatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MasterClassExerciseBaseView(context, attrs, defStyleAttr), OralExerciseView {

    override fun createStemViews() {
        val stemView = ExerciseMatchView(context).apply {
            bindExercise(entity)
            setOnOptionCompleteListener(this@MasterClassExerciseMatchView.onOptionCompleteListener)
        }
        visible(stemView, false)
        this.optionView = stemView
    }

    override fun createOptionView() {
    }

    /**
     * Overridden with an empty body and no super call, so hiding the option view does nothing
     * here.
     */
    override fun hideOptionView() {
    }
}
