package com.renrazo.dravovik.courses.video

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.renrazo.dravovik.lesson.video.LessonVideoCallback
import com.ss.android.videoshop.api.stub.VideoLifecycleListenerStub
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView

/**
 * The lesson video page's player lifecycle: the video pauses when the page pauses or the user
 * leaves it for another page, and plays on when the page comes back if it was playing (unless
 * auto resume is off); it is released with the page.
 */
class VideoPlayerCallback(val context: Context?, val type: Int, private val mediaView: SimpleMediaView?) : VideoLifecycleListenerStub(), LessonVideoCallback {
    private var playing = false
    private var autoResume = true
    private var pausedByPage = false

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun isPlaying(): Boolean = playing

    fun setAutoResume(autoResume: Boolean) {
        this.autoResume = autoResume
    }

    override fun onLeavePage(pause: Boolean) {
        if (pause && mediaView?.h() == true) {
            mediaView.i()
            pausedByPage = true
        }
    }

    override fun onLifeCycleOnPause(owner: LifecycleOwner?, videoContext: VideoContext?) {
        if (mediaView?.h() == true) {
            mediaView.i()
            pausedByPage = true
        }
    }

    override fun onLifeCycleOnResume(owner: LifecycleOwner?, videoContext: VideoContext?) {
        if (pausedByPage && playing && autoResume) mediaView?.g()
        pausedByPage = false
        autoResume = true
    }

    override fun onLifeCycleOnDestroy(owner: LifecycleOwner?, videoContext: VideoContext?) {
        mediaView?.j()
    }
}
