/*
 * Turns the JSON video model string carried by an AudioInfo into a player VideoModel. It returns
 * null when the string is empty, cannot be parsed, or is older than the expiry window.
 * createVideoModel takes the timestamp right before calling the parser, so the age check measures
 * only the time between the two elapsedRealtime reads.
 */
package com.renrazo.dravovik.landing.video.video

import android.os.SystemClock
import android.text.TextUtils
import com.renrazo.dravovik.feed.proto.AudioInfo
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

object VideoModelFactory {
    fun createVideoModel(videoStruct: AudioInfo): VideoModel? {
        val videoModelJsonStr = videoStruct.videoModelV2

        // elapsedRealtime is monotonic and counts deep sleep, so the age check is not affected by
        // wall-clock changes.
        val requestSendTime = SystemClock.elapsedRealtime()
        return parseVideoModel(videoModelJsonStr, requestSendTime, videoStruct.vid)
    }

    private fun parseVideoModel(
        videoModelJsonStr: String,
        requestSendTime: Long,
        vid: String,
    ): VideoModel? {

        // 数据超时时间
        val videoModelExpireTime: Long = 40 * 60 * 1000 // ms

        // The window is 40 × 60 × 1000 = 2,400,000 ms. A difference of exactly that much still
        // passes, because the test is strictly greater-than.
        val now = SystemClock.elapsedRealtime()
        // 数据失效时返回null
        if (now - requestSendTime > videoModelExpireTime) {
            return null
        }

        return if (!TextUtils.isEmpty(videoModelJsonStr)) {
            try {
                val videoModelJson = JSONObject(videoModelJsonStr)

                // Parse VideoRef
                val videoRef = VideoRef().apply { extractFields(videoModelJson) }
                videoRef.let {
                    // The two negations cancel, so field 2 of the ref gets vid only when the JSON
                    // left it empty. A non-empty value from the JSON is kept.
                    if (!TextUtils.isEmpty(it.getValueStr(2)).not()) {
                        it.setValue(2, vid)
                    }
                }
                // Create VideoModel
                VideoModel().apply {
                    setVideoRef(videoRef)
                }
            } catch (throwable: Throwable) {
                // Any failure in JSON parsing or field extraction yields null instead of
                // propagating.
                null
            }
        } else {
            null
        }
    }
}
