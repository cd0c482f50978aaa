/*
 * Plays audio bundled in the app's assets through one shared MediaPlayer, caching each asset's
 * file descriptor by name. playAsset fetches or opens the descriptor and hands it to
 * playDescriptor, which interrupts any current sound. release frees the player and closes the
 * cached descriptors.
 */
package com.renrazo.wordtutor.utils

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import com.bytedance.services.apm.api.EnsureManager
import com.renrazo.doraemon.utility.getAppContext

class AssetAudioPlayer {
    private val assetCache = hashMapOf<String, AssetFileDescriptor?>()
    private val mediaPlayer by lazy {
        MediaPlayer()
    }

    fun playAsset(assetName: String) {
        // An open that failed caches null, which the elvis operator treats as a miss, so that
        // asset is retried on each call.
        val assetFd = assetCache[assetName] ?: openAssetFd(assetName).also {
            assetCache[assetName] = it
        }
        playDescriptor(assetFd)
    }

    private fun openAssetFd(assetName: String): AssetFileDescriptor? {
        return try {
            getAppContext().assets.openFd(assetName)
        } catch (e: Exception) {
            null
        }
    }

    private fun playDescriptor(assetFd: AssetFileDescriptor?) {
        if (assetFd == null) {
            return
        }
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // reset returns the player to idle so that setDataSource can be called again on the
            // reused player.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(assetFd.fileDescriptor,
                    assetFd.startOffset,
                    assetFd.length)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }
    }

    fun release() {
        mediaPlayer.release()
        assetCache.values.forEach { it?.close() }
        assetCache.clear()
    }
}
