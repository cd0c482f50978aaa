package com.renrazo.dravovik.videoshop.layer.toolbar

/**
 * Between the landscape toolbar view and its layer: the view asks the layer for the state it
 * shows (title, play state, speed in hundredths, duration, seek position for a bar value) and
 * hands it the taps and seeks.
 */
interface ToolbarContract {
    interface ToolbarCallback {
        fun isPlaying(): Boolean
        fun getVideoTitle(): String
        fun getDuration(): Int
        fun getPlaybackSpeed(): Int
        fun onPlayClick()
        fun getSeekPosition(percent: Float): Long
        fun onSeekStart()
        fun scheduleHide()
        fun cancelHide()
        fun onSeek(percent: Float)
        fun onVideoCompleted()
        fun toggleLock()

        /** Taps the layer has no handling for: the speed, option, switch and mute buttons. */
        fun onSpeedClick() {}
        fun onOptionClick() {}
        fun onSwitchClick() {}
        fun onMuteClick() {}
    }
}

typealias ToolbarCallback = ToolbarContract.ToolbarCallback
