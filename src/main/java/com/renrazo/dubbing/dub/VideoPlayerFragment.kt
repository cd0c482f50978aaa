package com.renrazo.dubbing.dub

import android.os.Bundle
import android.view.View
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.widget.ExceptionView
import com.ss.android.videoshop.api.h
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.mediaview.SimpleMediaView

/**
 * Base of a page that plays a lesson's video ([mediaView], through [videoManager]) with up to two
 * audio players beside it ([audioPlayer], [secondaryPlayer]). The page loads its data in
 * [fetchData] and reports it through [onFetchResult]; the player's start is handed to [onPlayStarted].
 */
abstract class VideoPlayerFragment<VM : BaseViewModel> : BaseVmFragment() {
    var mediaView: SimpleMediaView? = null
    var audioPlayer: DubbingAudioPlayer? = null
    var secondaryPlayer: DubbingAudioPlayer? = null

    val videoManager = DubbingVideoManager { mediaView }

    /** the page's loading and error overlay */
    val exceptionView: ExceptionView?
        get() = getExceptionView() as? ExceptionView

    @Suppress("UNCHECKED_CAST")
    val vm: VM
        get() = viewModel as VM

    private val playListener = object : h.a_2() {
        override fun b(videoStateInquirer: o?, playEntity: b_2?) {
            onPlayStarted(videoStateInquirer, playEntity)
        }
    }

    /** loads the page's data; the answer goes to [onFetchResult] */
    abstract fun fetchData()

    /** the data came ([success]) or not, with the ids it holds */
    open fun onFetchResult(ids: List<String>?, success: Boolean, message: String) {}

    /** the URL of the video the page plays */
    open fun getVideoUrl(): String = ""

    /** the page's dubbing mode */
    abstract fun dubbingMode(): Int

    open fun onPlayStarted(vs: o?, videoModel: b_2?) {}

    open fun resumePlay() {
        mediaView?.g()
        audioPlayer?.start()
    }

    open fun pausePlay() {
        mediaView?.i()
        audioPlayer?.pause()
        secondaryPlayer?.pause()
    }

    open fun getCachedView(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {}

    override fun afterViewCreated() {
        super.afterViewCreated()
        mediaView?.a(playListener)
        fetchData()
    }

    override fun onDestroyView() {
        mediaView?.b(playListener)
        mediaView?.j()
        audioPlayer?.release()
        audioPlayer = null
        secondaryPlayer?.release()
        secondaryPlayer = null
        super.onDestroyView()
    }
}
