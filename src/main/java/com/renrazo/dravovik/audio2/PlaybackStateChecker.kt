package com.renrazo.dravovik.audio2

import android.support.v4.media.session.PlaybackStateCompat

/** Reads a session's playback state. */
object PlaybackStateChecker {

    @JvmStatic
    fun isPlaying(state: PlaybackStateCompat?): Boolean = state?.state == PlaybackStateCompat.STATE_PLAYING

    @JvmStatic
    fun isBuffering(state: PlaybackStateCompat?): Boolean = state?.state == PlaybackStateCompat.STATE_BUFFERING

    @JvmStatic
    fun isPaused(state: PlaybackStateCompat?): Boolean = state?.state == PlaybackStateCompat.STATE_PAUSED

    @JvmStatic
    fun isStopped(state: PlaybackStateCompat?): Boolean = state?.state == PlaybackStateCompat.STATE_STOPPED

    @JvmStatic
    fun isError(state: PlaybackStateCompat?): Boolean = state?.state == PlaybackStateCompat.STATE_ERROR

    @JvmStatic
    fun isIdle(state: PlaybackStateCompat?): Boolean = state == null || state.state == PlaybackStateCompat.STATE_NONE

    /** The item played to its end (the session moved to STATE_STOPPED at its end, or skipped on). */
    @JvmStatic
    fun isEnded(state: PlaybackStateCompat?): Boolean = state?.state == PlaybackStateCompat.STATE_STOPPED
            || state?.state == PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
}
