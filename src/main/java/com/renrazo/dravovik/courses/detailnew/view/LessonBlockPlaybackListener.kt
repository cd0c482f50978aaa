package com.renrazo.dravovik.courses.detailnew.view

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.renrazo.dravovik.model.nano.LessonBlockProgressStatus

/**
 * A block row of the lesson page that follows the lesson audio and the study progress: the page
 * hands on the player's metadata and state, and each block's progress with the next block's.
 */
interface LessonBlockPlaybackListener {
    fun onMetadataChanged(metadata: MediaMetadataCompat?)

    fun onPlaybackStateChanged(state: PlaybackStateCompat?)

    fun updateProgress(status: LessonBlockProgressStatus?, otherStatus: LessonBlockProgressStatus?)
}
