package com.renrazo.dubbing.dub

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.dravovik.R
import com.renrazo.dubbing.model.DubbingItem2
import com.renrazo.imageloader.EZImageView
import com.renrazo.xspace.utils.ImageLoadHelper
import com.ss.android.videoshop.api.h
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.mediaview.SimpleMediaView

/**
 * Base of a dubbing page that plays a video above the list of its lines (the work detail page). It
 * plays the current item's video in the page's SimpleMediaView, follows the play position to mark
 * the line being spoken and scroll to it, seeks to a line the user taps, and hands the page's
 * share, redub and more buttons to the hooks a page overrides.
 */
abstract class DubbingPlayFragment : BaseVmFragment(), DubbingActionListener {
    var errorStub: ViewStub? = null
    var videoView: SimpleMediaView? = null
    var coverImage: EZImageView? = null
    var sentenceView: View? = null

    /** the work (or lesson) the page shows, and its lines */
    var currentItem: DubbingItem2? = null
    var items: List<DubbingItem2>? = null

    /** told of taps on the lines (the page itself unless set otherwise) */
    var listener: DubbingActionListener? = this

    val playState = PlayState()

    /** the begin time (ms) of each line, by index */
    private val beginTimes = ArrayList<Long>()
    private var playingIndex = -1
    private var userScrolling = false

    /** the page's arguments (the link's query and extras) */
    val pageArguments: Bundle
        get() = arguments ?: Bundle()

    /** the gd_ext_json the page was opened with, for its logs */
    val trackParams: String?
        get() = extJson

    /** stops following the playing line while the user drags the list */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            userScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
        }
    }

    private val videoListener = object : h.a_2() {
        override fun b(videoStateInquirer: o?, playEntity: b_2?) {
            coverImage?.visibility = View.GONE
            onVideoEvent(videoStateInquirer, playEntity)
        }

        override fun a(videoStateInquirer: o?, playEntity: b_2?, position: Int, duration: Int) {
            onProgressChanged(position.toLong())
        }
    }

    abstract fun getBaseViewModel(): BaseViewModel

    override fun createViewModel(): BaseViewModel = getBaseViewModel()

    /** finds errorStub, videoView, coverImage and sentenceView in the page's layout */
    abstract fun initStubViews()

    /** loads the page's data again (after a failed load) */
    abstract fun reloadData()

    abstract fun getVideoId(): String

    open fun getVideoIdOrEmpty(): String? = getVideoId()

    abstract fun getPageType(): Int

    /** hands [listener] to the page's list adapter */
    open fun applyAdapterFlags() {}

    open fun getPageName(): String = ""

    open fun getPageTitle(): String = ""

    open fun getPageKey(): String = ""

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        initStubViews()
        videoView?.a(videoListener)
        videoView?.setOnClickListener { togglePlay() }
        contentView?.findViewById<View>(R.id.xp)?.setOnClickListener { onRedub() }
        contentView?.findViewById<View>(R.id.dubbing_detail_share)?.setOnClickListener { onShow() }
        contentView?.findViewById<View>(R.id.dubbing_detail_more)?.setOnClickListener { onActionShow() }
    }

    /** the share button: pauses the video and takes the redub button off while sharing */
    open fun onShow() {
        videoView?.i()
        view?.findViewById<View>(R.id.xp)?.visibility = View.GONE
    }

    /** the redub button: pauses the video */
    open fun onRedub() {
        videoView?.i()
    }

    /** the more button: pauses the video */
    open fun onActionShow() {
        videoView?.i()
    }

    open fun isPublished(): Boolean = false

    open fun resetItemSelection() {}

    open fun setItemSelected(index: Int, selected: Boolean) {}

    open fun scrollToItem(index: Int, smooth: Boolean) {}

    /** whether the user is touching the list (then the page does not scroll it) */
    open fun isTouchableEnabled(): Boolean = false

    /** a play of the video started */
    open fun onVideoEvent(videoStateInquirer: o?, videoEvent: b_2?) {}

    /** the page's WeakHandler messages: a message's arg1 is a line to play from */
    open fun handleMsg(msg: Message?) {
        msg ?: return
        onLineClicked(msg.arg1)
    }

    /** the begin time of each line, read again after [items] changed */
    open fun buildBeginTimes() {
        beginTimes.clear()
        items?.forEach { beginTimes.add(it.sentence?.beginTime?.toLong() ?: 0L) }
        playingIndex = -1
    }

    /** shows the current item's cover and plays its video from the start */
    open fun showCurrentSentence() {
        val item = currentItem ?: return
        ImageLoadHelper.loadImage(coverImage, item.video?.poster)
        val vid = getVideoId()
        if (vid.isEmpty()) {
            return
        }
        playState.shouldReportDetailPlay = true
        videoView?.setPlayEntity(b_2().a(vid).b(item.video?.audioUrl ?: ""))
        videoView?.g()
    }

    /** the play position (ms): marks the line it falls in and scrolls to it */
    open fun onProgressChanged(progress: Long?) {
        val position = progress ?: return
        var index = -1
        for (i in beginTimes.indices) {
            if (beginTimes[i] <= position) index = i else break
        }
        if (index < 0 || index == playingIndex) {
            return
        }
        playingIndex = index
        resetItemSelection()
        setItemSelected(index, true)
        if (!userScrolling && !isTouchableEnabled()) {
            scrollToItem(index, true)
        }
    }

    /** a tapped line: the video plays from its begin time */
    override fun onLineClicked(line: Int) {
        val index = line
        if (index < 0 || index >= beginTimes.size) {
            return
        }
        videoView?.a(beginTimes[index])
        if (videoView?.h() != true) {
            videoView?.g()
        }
        onProgressChanged(beginTimes[index])
    }

    private fun togglePlay() {
        val player = videoView ?: return
        if (player.h()) player.i() else player.g()
    }

    /** the load failed: the error view, whose retry loads again */
    open fun scheduleRetry() {
        simpleShowErrorView(null, Handler.Callback {
            reloadData()
            true
        })
    }

    override fun onPause() {
        super.onPause()
        videoView?.i()
    }

    override fun onDestroyView() {
        videoView?.b(videoListener)
        videoView?.j()
        super.onDestroyView()
    }
}
