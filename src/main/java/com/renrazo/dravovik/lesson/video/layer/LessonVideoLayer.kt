package com.renrazo.dravovik.lesson.video.layer

import com.renrazo.dravovik.courses.video.LessonVideoListener
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.event.VideoPositionEvent
import com.ss.android.videoshop.event.ViewState
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * The lesson video's own layer: it tells the page the play position (the page follows it in the
 * sentence list), when the video pauses or plays on, and, when the video has played to its end,
 * to show the sentence list.
 */
class LessonVideoLayer : VideoLayerBase() {
    private var listener: LessonVideoListener? = null

    fun setVideoEventListener(listener: LessonVideoListener?) {
        this.listener = listener
    }

    override fun getLayerId(): Int = LAYER_TYPE

    override fun getKeyCodes(): ArrayList<Int> = arrayListOf(200, 208, 104, 106, 102)

    override fun handleVideoEvent(event: VideoEvent): Boolean {
        when (event.type) {
            200 -> listener?.onProgressChanged((event as? ViewState)?.position, false)
            208 -> listener?.onProgressChanged((event as? VideoPositionEvent)?.position, true)
            104 -> listener?.onPausedChanged(false)
            106 -> listener?.onPausedChanged(true)
            102 -> listener?.onShowSentenceList()
        }
        return false
    }

    companion object {
        const val LAYER_TYPE = 2001
    }
}
