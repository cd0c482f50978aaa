/*
 * Lets a parent receive a submitted exercise answer and a loading-state request.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer

interface PhaseTestCallback {
    fun onAnswerSubmitted(answer: PhaseTestExerciseAnswer)
    fun observeLoadingState()
}
