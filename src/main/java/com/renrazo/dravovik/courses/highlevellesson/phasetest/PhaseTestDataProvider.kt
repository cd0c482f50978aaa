/*
 * Supplies detail data, exercise data by index, and interval data, each of which may be null.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

interface PhaseTestDataProvider {

    fun observeLoadingState(): DetailFragmentDataEntity?

    fun getExerciseFragmentData(exerciseIndex: Int):ExerciseFragmentDataEntity?

    fun getIntervalFragmentData(): IntervalFragmentDataEntity?
}
