/*
 * Holds the active VideoDialogueState and moves the flow to new ones. It also keeps a
 * LandingTestController built from loaded entity data.
 */
package com.renrazo.dravovik.landing.video.state

import com.renrazo.dravovik.landing.video.VideoDialogueFragment
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.model.LandingStateEntity

class VideoStateManager(val fragment: VideoDialogueFragment) {
    var currentState: VideoDialogueState? = null
    var dataState: LandingTestController? = null

    fun loadData(data: LandingStateEntity) {
        // Replaces any earlier controller with a new one built from this data.
        dataState = LandingTestController(data, fragment)
    }

    fun switchState(newState: VideoDialogueState) {
        // currentState is assigned first, then handed to the reporter; only after that is the new
        // state bound and run.
        currentState = newState
        exitCurrentState()
        newState.bindFragment(fragment)
        newState.doAction()
    }

    // Hands the current state over to the reporter
    private fun exitCurrentState() {
        currentState?.let {
            VideoDialogueReporter.setCurrentState(it)
        }
    }
}
