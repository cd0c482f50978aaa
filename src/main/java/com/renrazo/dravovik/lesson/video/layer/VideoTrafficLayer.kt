package com.renrazo.dravovik.lesson.video.layer

import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * Keeps a lesson video from playing while its page may not play it (the page is not in front, or a
 * sign-in is pending): when the video starts, the page is asked, and the video is paused unless it
 * may play. size is the video's size in bytes (what playing it over mobile data costs).
 */
class VideoTrafficLayer(val size: Long?, private val listener: Listener?) : VideoLayerBase() {

    /** The page the video plays on. */
    interface Listener {
        /** Whether the video may play now. */
        fun isPlayable(): Boolean

        /** The layer pauses the video; true when the page paused it itself. */
        fun onPauseClick(): Boolean
    }

    override fun getLayerId(): Int = LAYER_TYPE

    override fun getKeyCodes(): ArrayList<Int> = arrayListOf(104)

    override fun handleVideoEvent(event: VideoEvent): Boolean {
        if (event.type == 104 && listener != null && !listener.isPlayable()) {
            if (!listener.onPauseClick()) execCommand(BaseLayerCommand(208))
            return true
        }
        return false
    }

    companion object {
        const val LAYER_TYPE = 2002
    }
}
