package com.renrazo.masterclass.exercise.mainprocess.sort

import android.view.View
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity

/** An answer panel that marks its own result (the match exercise). */
interface ExerciseComponent {
    val view: View

    fun bindExercise(item: ExerciseEntity?)

    fun showAnswers()

    fun reset()

    fun isCorrect(): Boolean
}
