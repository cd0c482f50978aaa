package com.renrazo.masterclass.exercise.mainprocess.util

import com.renrazo.dravovik.model.nano.ExerciseType

/** Which choice exercises take one answer, several, or audio clips as options. */
object MasterClassChooseContainer {
    @JvmStatic
    fun isMultiChoiceType(exeType: Int?): Boolean = exeType == ExerciseType.MultiChoice

    @JvmStatic
    fun isSingleChoiceType(exeType: Int?): Boolean = when (exeType) {
        ExerciseType.SingleChoice, ExerciseType.ListeningComprehension, ExerciseType.SingleChoiceListening,
        ExerciseType.VocabularySingleChoice -> true
        else -> false
    }

    /** Options that are audio clips, shown by their length (listening single choice). */
    @JvmStatic
    fun isSortType(exeType: Int?): Boolean = exeType == ExerciseType.SingleChoiceListening
}
