/*
 * Callbacks through which a spoken option view reports a graded recording, with nullable result
 * and file path, plus a separate completion signal.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spoken

import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OralGradeEntity

interface SpokenExerciseListener {
    fun onAnswerGraded(
        result: OralGradeEntity?,
        recordFilePath: String?
    )

    fun onCompleted2()
}
