package com.renrazo.dravovik.courses.highlevellesson.phasetest

/**
 * Implemented by the parent fragment to receive the child pages' steps forward.
 */
interface PhaseTestIntroCallback {
    /**
     *  Called when the intro card of the intro fragment is clicked.
     */
    fun onIntroClicked()

    /** Called when the exercise page has answered its last exercise. */
    fun onExercisesCompleted()

    /** Called when the result page is tapped to go on. */
    fun onNextClicked()
}
