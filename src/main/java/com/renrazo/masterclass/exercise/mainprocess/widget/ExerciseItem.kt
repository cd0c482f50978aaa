package com.renrazo.masterclass.exercise.mainprocess.widget

import android.view.View
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity

/**
 * A row of an exercise page (stem, option panel, user answer, feedback, note). Every member has
 * a plain default, so each row overrides what it does. Binding goes by several names in the rows
 * (bind, bindExercise, bindExerciseNode, bindData): each default hands on to the next, so a call
 * to bind reaches whichever one the row overrides.
 */
interface ExerciseItem {
    fun getView(): View = this as View

    fun bind(entity: ExerciseEntity?) = bindExerciseNode(entity)

    fun bindExerciseNode(entity: ExerciseEntity?) = bindExercise(entity)

    fun bindExercise(entity: ExerciseEntity?) = bindData(entity)

    fun bindData(entity: ExerciseEntity?) {}

    fun onShow() {}

    fun onHide() {}

    fun onHidden() = onHide()

    fun onClear() {}

    fun reset() {}

    fun resetBlanks() = reset()

    fun showResult() {}

    fun isAnswerCorrect(): Boolean = false

    fun isInteractive(): Boolean = false

    fun isPlaying(): Boolean = false

    fun stopAudio() {}

    fun playAudio() {}

    fun release() {}

    fun findCachedView(id: Int): View? = getView().findViewById(id)
}

/** A row that binds exercise data and may play audio (the note, user, audio and text-voice rows). */
interface ExerciseBindable : ExerciseItem {
    fun playOriginAudio() = playAudio()

    fun playMineAudio() {}
}

/** An exercise view the exercise page hosts: it binds an entity and says whether it was answered right. */
interface OralExerciseView {
    fun bindEntity(entity: ExerciseEntity?)

    fun isOptionChecked(): Boolean
}
