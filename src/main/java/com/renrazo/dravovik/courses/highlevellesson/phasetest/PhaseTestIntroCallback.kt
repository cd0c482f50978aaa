package com.renrazo.dravovik.courses.highlevellesson.phasetest

/**
 * Implemented by the parent fragment to receive intro card clicks.
 */
interface PhaseTestIntroCallback {
    /**
     *  Called when the intro card of the intro fragment is clicked.
     */
    fun onIntroClicked()
}
