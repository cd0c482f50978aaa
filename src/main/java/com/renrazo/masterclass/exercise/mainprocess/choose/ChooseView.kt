package com.renrazo.masterclass.exercise.mainprocess.choose

import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.model.nano.ExerciseV2Option
import com.renrazo.masterclass.exercise.mainprocess.widget.AudioClickListener
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseItem
import com.renrazo.masterclass.exercise.mainprocess.widget.OptionCompleteListener

/**
 * An option panel of a choice exercise (text or image options). Positions are those of the
 * options as shown. refreshOptions / resetOptions are the image panel's names for revealing the
 * result and clearing the picks.
 */
interface ChooseView : ExerciseItem {
    fun setCorrectAnswer(answerArray: IntArray)

    fun getUserAnswer(): IntArray

    fun setOnOptionCompleteListener(listener: OptionCompleteListener)

    fun setOnAudioViewClickListener(listener: AudioClickListener) {}

    fun isMultiChoice(): Boolean = false

    fun isSingleChoice(): Boolean = !isMultiChoice()

    fun checkExerciseType(): Boolean = false

    fun clearSelection() {}

    fun refreshOptionStates() {}

    fun refreshOptions() = refreshOptionStates()

    fun resetOptions() = clearSelection()
}

/** One option of a choice exercise with whether it is a right answer. */
class ChooseOption(val isCorrect: Boolean, val option: ExerciseV2Option)

/** Taps on an option card and on its audio button. */
interface VoiceClickListener {
    fun onOptionClick(pos: Int, view: ChooseOptionItemView)

    fun onAudioClick(pos: Int, view: CoveredLottieView)
}

/** A row that shows what the user chose. */
interface ChooseCallback {
    fun isChosen(): Boolean
}
