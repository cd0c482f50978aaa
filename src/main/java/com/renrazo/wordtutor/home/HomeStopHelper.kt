package com.renrazo.wordtutor.home

import com.renrazo.modulemanager.ModuleManager

/**
 * The word tutor home's stop: the audio started on the home page (word sounds, banners) is paused
 * before the activity stops.
 */
object HomeStopHelper {

    @JvmStatic
    fun handleStop(activity: WordTutorHomeActivity) {
        val audioModule = ModuleManager.getMediaPlayerModule()
        if (audioModule?.isPlaying() == true) {
            audioModule.pause()
        }
        activity.onStopInternal()
    }
}
