package com.renrazo.dravovik.lesson.step

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/** A lesson step that follows the lesson page's audio: what plays and its state. */
interface LessonStepListener {
    fun onMetadataChanged(metadata: MediaMetadataCompat)

    fun onPlaybackStateChanged(state: PlaybackStateCompat)
}
