/*
 * Holds the oral question count and duration for the interval screen.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

data class IntervalFragmentDataEntity(
    val oralExerciseCount: Int,
    val oralExerciseDuration: Int
)
