/*
 * Shows a full-screen loading overlay over the video in response to player events. Event type 100
 * schedules a delayed show on a main-looper handler, so the spinner appears only if no cancelling
 * event arrives within 600 ms. Event 107 shows it at once, and events 116, 109, 101, 113 and 104
 * cancel any pending show and hide it. Event 111 only cancels the pending show. The queued handler
 * message is the one piece of state shared between handleVideoEvent and handleMsg.
 */
package com.renrazo.dravovik.landing.video.video.layer.loading

import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.landing.video.video.layer.VideoLayerIds
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.base.VideoLayerBase

class VideoLoadingLayer : VideoLayerBase() {

    private val loadingView by unsafeLazy {
        VideoLoadingView(context)
    }

    private val handler = WeakHandler(Looper.getMainLooper(), this)

    private val keyCodes = KeyCodeList()

    override fun buildLayers(context: Context?,
            inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        // Without a context or inflater the layer contributes no views.
        if (context == null || inflater == null) return emptyList()
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // Reading loadingView here creates it lazily with the layer's context.
        return listOf(Pair(loadingView as View, layoutParams))
    }

    override fun getLayerType(): Int {
        return VideoLayerIds.tipLayerId
    }

    override fun getKeyCodes(): ArrayList<Int> {
        return keyCodes
    }

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        when (event?.getType()) {
            107 -> setLoadingVisible(true)
            // The pending message is removed before hiding, so a show scheduled earlier cannot
            // bring the spinner back afterwards.
            116, 109, 101, 113, 104 -> {
                handler.removeMessages(MSG_DELAY_SHOW_LOADING)
                setLoadingVisible(false)
            }
            // A repeated 100 before firing queues another message; removeMessages clears every
            // message with this code.
            100 -> handler.sendEmptyMessageDelayed(MSG_DELAY_SHOW_LOADING, DEFAULT_DELAY_DISPLAY_LOADING)
            // Only the scheduled show is dropped; an already visible spinner stays visible.
            111 -> handler.removeMessages(MSG_DELAY_SHOW_LOADING)
        }
        // The result always comes from the base class, whichever branch ran.
        return super.handleVideoEvent(event)
    }

    private fun setLoadingVisible(show: Boolean) {
        if (!show) {
            loadingView.hideLoading()
        } else {
            loadingView.showLoading()
        }
    }

    /**
     * Reached when the delayed message fires, about 600 ms after event 100, unless it was removed
     * first.
     */
    override fun handleMsg(msg: Message) {
        when (msg.what) {
            MSG_DELAY_SHOW_LOADING -> setLoadingVisible(true)
        }
    }

    companion object {
        private const val MSG_DELAY_SHOW_LOADING = 2001

        // 加载延时量，大于该延时才显示loading
        private const val DEFAULT_DELAY_DISPLAY_LOADING = 600L
    }
}
