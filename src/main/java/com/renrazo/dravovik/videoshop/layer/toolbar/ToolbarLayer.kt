/*
 * A video player layer that owns one landscape toolbar view, shows and hides it as player events
 * arrive, and turns the toolbar's clicks and seeks into layer commands. Player events enter
 * through handleVideoEvent, which dispatches by type to private helpers that set the shown time,
 * the buffer bar and the visibility. The toolbar view calls back through the ToolbarCallback
 * overrides. The flags playing, locked and seeking are shared by both paths. Auto-hide runs on the
 * layer's handler: scheduleHide posts a delayed message, and handleMsg turns it into
 * pausePlayback.
 */
package com.renrazo.dravovik.videoshop.layer.toolbar

import android.content.Context
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.videoshop.event.DraggingFullscreenEvent
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer
import com.ss.android.videoshop.command.LayerCommand
import com.ss.android.videoshop.event.BufferUpdateEvent
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.event.ViewState
import com.ss.android.videoshop.layer.LayerHost
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * 视频播放控制条
 */
class ToolbarLayer(
    private val layerController: PlaybackLayer? = null,
    private val enableProgress: Boolean = true,
    private val enableTopBar: Boolean = true,
    private val enableTitle: Boolean = false
) : VideoLayerBase(), ToolbarCallback {

    /**
     * Set by startPlayback and cleared by pausePlayback. The type 304 event reads it to choose
     * between the two, and progress updates hide the toolbar while it is false.
     */
    private var playing = false
    /**
     * Flipped only by toggleLock.
     */
    private var locked = false
    /**
     * Mirrors the dragging state of fullscreen drag events. While it is true, type 200 progress
     * events are skipped so they don't overwrite the dragged position.
     */
    private var seeking = false

    /**
     * Built once on first access with the layer's context, so createViews and every later call
     * work on the same view.
     */
    private val toolbarLayout by unsafeLazy {
        OLLandscapeToolbarLayout(context)
    }

    /**
     * Returned by getEventCodes as the set of event types this layer subscribes to.
     */
    private val eventCodes = object : ArrayList<Int>() {
        init {
            add(101)
            add(106)
            add(104)
            add(108)
            add(200)
            add(102)
            add(304)
            add(122)
            add(116)
            add(1007)
            add(1006)
        }
    }

    override fun isPlaying() = videoStateInquirer?.isVideoPlaying() ?: false

    override fun getVideoTitle() = playEntity?.bundle?.getString("video_title") ?: ""

    override fun getDuration() = videoStateInquirer?.getDuration() ?: 0

    /**
     * Reported as a percentage: a speed of 1.5 gives 150, and missing playback params give 100.
     */
    override fun getPlaybackSpeed() = ((videoStateInquirer?.getPlaybackParams()?.speed ?: 1f) * 100).toInt()

    /**
     * Returns no views when context or inflater is null. Otherwise it wires the toolbar to this
     * layer and the controller and applies the constructor flags before adding it to fill the
     * parent.
     */
    override fun createViews(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        if (context == null || inflater == null) return emptyList()

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        toolbarLayout.apply {
            setCallback(this@ToolbarLayer)
            setLayerCallback(layerController)
            setTitleEnabled(enableTitle)
            setProgressEnabled(enableProgress)
            setTopBarEnabled(enableTopBar)
        }
        return listOf(Pair(toolbarLayout, params))
    }

    override fun onRelease(host: LayerHost?) {
        super.onRelease(host)
        // Detaches this layer so the toolbar view stops calling back into it after release.
        toolbarLayout.setCallback(null)
    }

    override fun getLayerId(): Int = LayerTypes.instance.getToolbarLayerType()

    override fun getEventCodes(): ArrayList<Int> = eventCodes

    /**
     * Each event is passed on to super after local handling, and super's result is returned.
     */
    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        when (event?.type) {
            106 -> handleHideNotify()
            122 -> startPlayback()
            104 -> {
                hideToolbar()
                scheduleHide()
            }
            105 -> hideToolbar()
            1007 -> handleFullscreenDragging(event as? DraggingFullscreenEvent)
            200 -> if (!seeking) handleProgressUpdate(event as? ViewState)
            304 -> {
                // Only toggles the toolbar once the video has a playback state
                val inquirer = videoStateInquirer
                if (inquirer != null && (inquirer.isVideoPlaying() || inquirer.isVideoPaused() || inquirer.isVideoPlayCompleted())) {
                    if (playing) pausePlayback() else startPlayback()
                }
            }
            101 -> pausePlayback()
            1006 -> startPlayback()
            102 -> {
                // Shows the full duration on both sides, for example 90000 of 90000, before
                // showing the toolbar.
                updateProgress(getDuration().toLong(), getDuration().toLong())
                startPlayback()
            }
            108 -> handleIoBuffer(event as BufferUpdateEvent)
            else -> Unit
        }
        return super.handleVideoEvent(event)
    }

    /**
     * Cancelling first stops a pending delayed-hide message from later running pausePlayback.
     */
    private fun handleHideNotify() {
        this.cancelHide()
        this.hideToolbar()
    }

    private fun hideToolbar() {
        this.toolbarLayout.dismiss()
    }

    private fun handleProgressUpdate(event: ViewState?) {
        // A null event shows 0 of 0.
        updateProgress(event?.position ?: 0L, event?.duration ?: 0L)
        if (!playing) hideToolbar()
    }

    private fun handleIoBuffer(event: BufferUpdateEvent) {
        val percent = event.percent
        setBufferProgress(percent)
    }

    private fun handleFullscreenDragging(event: DraggingFullscreenEvent?) {
        // Null events are ignored.
        if (event != null) {
            seeking = event.isDragging
            updateProgress(event.position, event.duration)
        }
    }

    /**
     * The auto-hide timer only starts when the video is actually playing, so a paused video keeps
     * the toolbar up until something else hides it. Other layers are then notified with common
     * event 1000.
     */
    private fun startPlayback() {
        playing = true
        toolbarLayout.show()
        if (isPlaying()) {
            scheduleHide()
        } else {
            cancelHide()
        }
        notifyEvent(CommonLayerEvent(1000))
    }

    /**
     * Also the target of the delayed-hide message, so the auto-hide timeout notifies 1001 as well.
     */
    private fun pausePlayback() {
        playing = false
        toolbarLayout.dismiss()
        notifyEvent(CommonLayerEvent(1001))
    }

    private fun setBufferProgress(percent: Int) {
        toolbarLayout.setBufferProgress(percent)
    }

    private fun updateProgress(position: Long, duration: Long) {
        toolbarLayout.updateTimeText(position, duration)
    }

    /**
     * Does nothing without an inquirer. It sends command 208 unless the video is paused or
     * completed, in which case it sends 207.
     */
    override fun onPlayClick() {
        val inquirer = videoStateInquirer
        if (inquirer != null) {
            if (!inquirer.isVideoPaused() && !inquirer.isVideoPlayCompleted()) {
                execCommand(LayerCommand(208))
            } else {
                execCommand(LayerCommand(207))
            }
        }
    }

    /**
     * Percent is on a 0 to 100 scale: 25 with a duration of 200000 gives 50000. A zero or missing
     * duration gives 0.
     */
    override fun getSeekPosition(percent: Float): Long {
        val allDuration = if (videoStateInquirer != null) videoStateInquirer.getDuration().toLong() else 0L
        return if (allDuration > 0) (percent * allDuration * 1.0f / 100).toLong() else 0L
    }

    override fun onSeekStart() {
        pausePlayback()
        notifyEvent(CommonLayerEvent(1004))
    }

    /**
     * Removing the pending message first makes repeated calls restart the 3000 ms timer instead of
     * stacking hides. Nothing happens without a handler.
     */
    override fun scheduleHide() {
        handler?.apply {
            removeMessages(MSG_DELAY_HIDE)
            sendMessageDelayed(obtainMessage(MSG_DELAY_HIDE), 3000)
        }
    }

    override fun cancelHide() {
        handler?.removeMessages(MSG_DELAY_HIDE)
    }

    /**
     * When not playing and the target lies before the end, command 207 goes out before the 209
     * seek.
     */
    override fun onSeek(percent: Float) {
        val position = getSeekPosition(percent)
        if (!isPlaying() && position < getDuration()) {
            execCommand(LayerCommand(207))
        }
        execCommand(LayerCommand(209, position))
    }

    override fun onVideoCompleted() {
        pausePlayback()
        notifyEvent(CommonLayerEvent(1005))
    }

    /**
     * Locking tells the view setPlaying(true) and hides the toolbar; unlocking passes false and
     * shows it again.
     */
    override fun toggleLock() {
        locked = !locked
        if (locked) {
            notifyEvent(CommonLayerEvent(1002))
            toolbarLayout.setPlaying(true)
            pausePlayback()
        } else {
            notifyEvent(CommonLayerEvent(1003))
            toolbarLayout.setPlaying(false)
            startPlayback()
        }
    }

    /**
     * Super handles the message first, then the two private ids map to hiding or showing.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
            MSG_DELAY_HIDE -> pausePlayback()
            MSG_PLAY -> startPlayback()
            else -> Unit
        }
    }

    companion object {
        private const val MSG_DELAY_HIDE = 1001
        private const val MSG_PLAY = 1002
    }
}
