/*
 * Formats player events as "event: value" lines and writes them to ALog under one tag, at debug,
 * info or error level. The start, pause, stop, release, play-item, key and local-path helpers all
 * go through logEvent.
 */
package com.renrazo.dravovik.audio

import com.ss.android.agilelogger.ALog
import com.ss.ttvideoengine.TTVideoEnginePlayItem
import com.ss.ttvideoengine.utils.Error

/**
 * The audio player's trace: each step of the session and the player goes to the "AudioPlayer" log.
 */
object EventLogger {
    private const val TAG = "AudioPlayer"

    fun logEvent(event: String, value: String?) {
        ALog.d(TAG, "$event: ${value ?: ""}")
    }

    fun info(event: String, message: String?) {
        ALog.i(TAG, "$event: ${message ?: ""}")
    }

    /**
     * A null action or error prints as "null" in the line, e.g. "null error: code=null, null".
     */
    fun logError(action: String?, error: Error?) {
        ALog.e(TAG, "$action error: code=${error?.code}, ${error?.description}")
    }

    fun startAction(action: String?) = logEvent("start", action)

    fun pauseAction(action: String?) = logEvent("pause", action)

    fun stopAction(action: String?) = logEvent("stop", action)

    fun releaseAction(action: String?) = logEvent("release", action)

    fun logPlayItem(item: TTVideoEnginePlayItem) {
        logEvent("playItem", "vid=${item.vid}, url=${item.playURL}, expire=${item.expire}")
    }

    /**
     * Logs only "none" or "set", never the key itself.
     */
    fun encodedKey(key: String?) = logEvent("encodedKey", if (key.isNullOrEmpty()) "none" else "set")

    fun localUrl(path: String?) = logEvent("localUrl", path)
}
