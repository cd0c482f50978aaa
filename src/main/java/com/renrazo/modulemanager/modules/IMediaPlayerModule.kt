/*
 * Playback contract returned by both getMediaPlayerModule and getAudioModule.
 */
package com.renrazo.modulemanager.modules

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renrazo.annotation.base.IModule

interface IMediaPlayerModule : IModule {
    fun play(url: String)
    fun pause()
    fun isPlaying(): Boolean
    fun isPlayingUrl(url: String): Boolean
    /**
     * The in-projection accepts an Observer of PlaybackStateCompat or of any supertype, such as
     * Observer<Any>.
     */
    fun observePlaybackState(owner: LifecycleOwner, observer: Observer<in PlaybackStateCompat>)
}
