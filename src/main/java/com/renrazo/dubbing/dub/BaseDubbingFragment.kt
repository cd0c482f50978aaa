package com.renrazo.dubbing.dub

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.DubSentence
import com.renrazo.dubbing.model.DubbingItem
import com.renrazo.imageloader.EZImageView
import com.renrazo.xspace.utils.ImageLoadHelper
import com.ss.android.videoshop.api.h
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.mediaview.SimpleMediaView

/**
 * Base of the dubbing preview page: the lesson's video in the page's player view (through
 * [videoManager]), its title and cover, the load and retry of the lesson, and the player's events
 * handed to the hooks the page overrides (progress, play, prepared) and on to its lines tab.
 */
abstract class BaseDubbingFragment : BaseVmFragment() {
    var viewStub: ViewStub? = null
    var mediaView: SimpleMediaView? = null
    var coverImageView: EZImageView? = null
    var videoContainer: ConstraintLayout? = null

    /** the lesson being previewed, and its lines */
    var dubbingItem: DubbingItem? = null
    var pageData: List<DubSentence>? = null

    val playState = PlayState()
    val childState = DubbingChildState()
    val videoManager = DubbingVideoManager { mediaView }

    /** the page's arguments */
    val bundleHelper: BundleHelper
        get() = BundleHelper(arguments ?: Bundle())

    /** the gd_ext_json the page was opened with, for its logs */
    val logParams: String?
        get() = extJson

    /** notes while the user drags the lines, so that the lines tab does not scroll under their finger */
    val listScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            childState.userScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
            syncChildState()
        }
    }

    private val videoListener = object : h.a_2() {
        override fun b(videoStateInquirer: o?, playEntity: b_2?) {
            reportVideoPlayed(videoStateInquirer, playEntity)
            dispatchPlayStateChange(PLAYING, true)
        }

        override fun k(videoStateInquirer: o?, playEntity: b_2?) {
            dispatchPlayStateChange(PAUSED, false)
        }

        override fun i(videoStateInquirer: o, playEntity: b_2) {
            onVideoPrepared(videoStateInquirer, playEntity)
        }

        override fun a(videoStateInquirer: o, playEntity: b_2?, position: Int, duration: Int) {
            onVideoProgress(videoStateInquirer, playEntity, position, 0)
        }
    }

    open fun getPageTitle(): String = ""

    open fun getPageName(): String = ""

    open fun getPageAlias(): String = ""

    open fun getDisplayMode(): Int = 0

    /** finds viewStub, mediaView, coverImageView and videoContainer in the page's layout */
    open fun bindViews() {}

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        bindViews()
        mediaView?.a(videoListener)
    }

    fun requireViewModel(): BaseViewModel = viewModel

    /** shows the lesson's title and cover */
    open fun bindLessonInfo() {
        view?.findViewById<TextView>(R.id.dubbing_preview_title)?.text = dubbingItem?.name
        ImageLoadHelper.loadImage(coverImageView, dubbingItem?.mainAudio?.poster)
    }

    /** the lesson came: its videos are loaded and played as the page allows */
    open fun reloadPreview() {
        onLoadResult(pageData, true, "")
        handlePlayback()
    }

    open fun onLoadResult(result: List<*>?, isSuccess: Boolean, message: String) {
        if (!isSuccess) {
            onLessonLoadFailed()
        }
    }

    open fun pausePlayback() {
        mediaView?.i()
        dispatchPause()
    }

    fun handlePlayback() {
        handlePlayback(isResumed, true, false)
    }

    /** plays the video when the page is shown and has the focus, else pauses it */
    open fun handlePlayback(visible: Boolean, hasHostFocus: Boolean, pauseOnHost: Boolean) {
        val player = mediaView ?: return
        if (player.playEntity == null) {
            return
        }
        if (visible && hasHostFocus) {
            if (!player.h()) player.g()
        } else if (player.h()) {
            pausePlayback()
        }
    }

    /** loads the lesson again */
    abstract fun reloadLesson()

    /** the lesson request is answered (the view model calls this when it sends it) */
    open fun onLessonLoaded() {
        hideLoading()
    }

    /** the lesson could not be loaded: the error view, whose retry loads it again */
    open fun onLessonLoadFailed() {
        simpleShowErrorView(null, Handler.Callback {
            reloadLesson()
            true
        })
    }

    open fun getVideoId(): String? = getCurrentVideoId()

    open fun getCurrentVideoId(): String = ""

    /** the play position (ms), handed to the lines tab */
    open fun onVideoProgress(videoController: o, videoModel: b_2?, progress: Int, bufferPercent: Int) {
        childState.position = progress
        syncChildState()
    }

    open fun dispatchPause() {}

    open fun dispatchPlayStateChange(state: Int, isPlaying: Boolean) {}

    open fun dispatchVisibility(fromUser: Int, visible: Boolean) {}

    open fun isVideoPlaying(): Boolean = mediaView?.h() ?: false

    /** hands [childState] to the lines tab */
    open fun syncChildState() {}

    /** a play started: the cover comes off the video */
    open fun reportVideoPlayed(videoController: o?, videoModel: b_2?) {
        coverImageView?.visibility = View.GONE
    }

    open fun onVideoPrepared(videoController: o, videoModel: b_2) {}

    override fun onDestroyView() {
        mediaView?.b(videoListener)
        mediaView?.j()
        super.onDestroyView()
    }

    /** Reads the page's arguments: those a page put in, or the query of the link that opened it. */
    class BundleHelper(private val bundle: Bundle) {
        fun contains(key: String): Boolean = bundle.containsKey(key)

        /** a number, or a link's query value (a string) read as a number */
        fun getLong(key: String, defaultValue: Long): Long {
            return when (val value = bundle.get(key)) {
                is Number -> value.toLong()
                is String -> value.toLongOrNull() ?: defaultValue
                else -> defaultValue
            }
        }

        fun getString(key: String, defaultValue: String): String = bundle.getString(key, defaultValue) ?: defaultValue
    }

    companion object {
        const val PLAYING = 1
        const val PAUSED = 2
    }
}
