/*
 * Wraps a PlaybackDelegate, fanning its completion events out to any number of registered
 * callbacks, and forwards short asset sounds to a separate AssetAudioPlayer. The constructor
 * installs one completion callback on the delegate, and callers subscribe through addPlayCallback.
 */
package com.renrazo.wordtutor.utils

import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.entities.AudioStructEntity

class PlaybackController(private val playback: PlaybackDelegate) {
    private val callbacks: MutableList<PlaybackDelegate.PlayCallback> = mutableListOf()
    private val assetPlayer = AssetAudioPlayer()
    /**
     * On completion the delegate is stopped first, then each registered callback is notified in
     * registration order.
     */
    private val completionCallback = object : PlaybackDelegate.SimplePlayCallback() {
        override fun onCompleted(key: String, error: String?) {
            // 停止播放
            playback.stop()
            // 派发回调
            callbacks.forEach { it.onCompleted(key, error) }
        }
    }

    init {
        playback.setPlayCallback(completionCallback)
    }

    fun addPlayCallback(playCallback: PlaybackDelegate.PlayCallback) {
        // A callback already in the list is not added again, so it is notified once per
        // completion.
        if (!callbacks.contains(playCallback)){
            callbacks.add(playCallback)
        }
    }

    fun playEntity(entity: AudioStructEntity?, key: String?, position: Int) {
        playback.playAudio(entity, key, position)
    }

    fun stop() {
        playback.stop()
    }

    fun playAsset(assetName: String) {
        assetPlayer.playAsset(assetName)
    }

    fun releaseAsset(){
        assetPlayer.release()
    }
}
