package com.renrazo.dravovik.audio

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * A view that follows the audio session: the current item's metadata and the playback state.
 */
interface MediaPlaybackListener {
    fun onMetadataChanged(metadata: MediaMetadataCompat?)

    fun onPlaybackStateChanged(state: PlaybackStateCompat?)
}
