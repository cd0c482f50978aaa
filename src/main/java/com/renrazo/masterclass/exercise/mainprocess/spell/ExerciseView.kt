package com.renrazo.masterclass.exercise.mainprocess.spell

import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseItem
import com.renrazo.masterclass.exercise.mainprocess.widget.OptionCompleteListener

/**
 * A stem the user fills in (the blanks of spell and sort exercises). isOptionChecked is the
 * answer's verdict the exercise view reads.
 */
interface ExerciseView : ExerciseItem {
    fun setOnOptionCompleteListener(listener: OptionCompleteListener)

    fun getUserAnswer(): IntArray

    fun setCorrectAnswer(answerArray: IntArray)

    fun isOptionChecked(): Boolean = isAnswerCorrect()
}
