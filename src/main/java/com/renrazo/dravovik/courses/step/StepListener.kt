package com.renrazo.dravovik.courses.step

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * A lesson step (or the lesson page's detail fragment) that follows the lesson audio: the page
 * hands on the player's metadata and playback state.
 */
interface StepListener {
    fun onMetadataChanged(metadata: MediaMetadataCompat?)

    fun onPlaybackStateChanged(state: PlaybackStateCompat?)
}
