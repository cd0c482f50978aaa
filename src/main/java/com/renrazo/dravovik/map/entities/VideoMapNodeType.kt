package com.renrazo.dravovik.map.entities

import com.meituan.robust.ChangeQuickRedirect

/**
 * @desc:
 * video_norm --- 视频正常
 * video_milestone --- 视频里程碑
 * audio_norm --- 音频正常
 *
 */
enum class VideoMapNodeType {
    VIDEO_NORM,
    VIDEO_MILESTONE,
    AUDIO_NORM;

    /**
     * JvmField makes this a plain static field rather than a property with accessors.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
