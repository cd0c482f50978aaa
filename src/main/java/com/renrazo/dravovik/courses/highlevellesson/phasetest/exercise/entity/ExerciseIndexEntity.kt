/*
 * Holds four exercise counters: the objective, oral and total sizes, plus a mutable progress
 * position. All default to zero, and equality covers every field.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

class ExerciseIndexEntity(
        val objectiveExerciseSize: Int = 0,
        val oralExerciseSize: Int = 0,
        val totalExerciseSize: Int = 0,
        var progressIndex: Int = 0) {

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Two instances are equal only when all four counters match, and since progressIndex is
     * mutable, equality can change after construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExerciseIndexEntity) return false

        if (objectiveExerciseSize != other.objectiveExerciseSize) return false
        if (oralExerciseSize != other.oralExerciseSize) return false
        if (totalExerciseSize != other.totalExerciseSize) return false
        if (progressIndex != other.progressIndex) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, e.g. (1, 2, 3, 4) gives 1, 33,
     * 1026, then 31810.
     */
    override fun hashCode(): Int {
        var result = objectiveExerciseSize
        result = 31 * result + oralExerciseSize
        result = 31 * result + totalExerciseSize
        result = 31 * result + progressIndex
        return result
    }

    override fun toString(): String {
        return "ExerciseIndexEntity(objectiveExerciseSize=$objectiveExerciseSize, " +
                "oralExerciseSize=$oralExerciseSize, totalExerciseSize=$totalExerciseSize, " +
                "progressIndex=$progressIndex)"
    }
}
