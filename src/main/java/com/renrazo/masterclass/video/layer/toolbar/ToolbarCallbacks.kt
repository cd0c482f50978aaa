package com.renrazo.masterclass.video.layer.toolbar

/** What the master class player's control bar asks of its layer. */
interface ToolbarCallbacks {

    interface Listener {
        fun onPlayClick()
        fun onSpeedClick()
        fun onNextLessonClick()
        fun onLockClick()
        fun getTitle(): String?
        /** The playback speed in percent. */
        fun getSpeedRate(): Int
        fun isPlaying(): Boolean
        /** The position (ms) a seek bar fraction (0-100) stands for. */
        fun getPositionForFraction(fraction: Float): Long
        fun getDuration(): Int
        fun onSeekStart()
        fun onSeekStop()
        fun seekTo(fraction: Float)
    }
}
