package com.renrazo.dravovik.audio2.player

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule

/**
 * The media player module: plays, pauses and reports on the media session of audio.AudioService
 * through AudioPlayerManager's controller. A url is played as the session's media id.
 */
class AudioPlayerModule : IMediaPlayerModule {

    override fun play(url: String) {
        AudioPlayerManager.playFromMediaId(url, null)
    }

    override fun pause() {
        AudioPlayerManager.pause()
    }

    override fun isPlaying(): Boolean = AudioPlayerManager.isPlaying()

    override fun isPlayingUrl(url: String): Boolean =
        url.isNotEmpty() && (url == AudioPlayerManager.getCurrentMediaId() || AudioPlayerManager.isCurrentLesson(url))

    override fun observePlaybackState(owner: LifecycleOwner, observer: Observer<in PlaybackStateCompat>) {
        AudioPlayerManager.getPlaybackStateLiveData().observe(owner, observer)
    }
}
