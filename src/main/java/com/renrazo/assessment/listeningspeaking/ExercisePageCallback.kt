/*
 * Declares callbacks for reporting a recorded answer and for requesting a retry.
 */
package com.renrazo.assessment.listeningspeaking

interface ExercisePageCallback {
    fun onAnswerRecorded(exerciseId: String?, answer: String?, audioUri: String?, subId: Int)

    fun onRetry()
}
