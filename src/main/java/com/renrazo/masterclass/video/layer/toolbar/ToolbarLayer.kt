/*
 * Serves as the control bar view's listener: the view asks it for the title, speed, play state and
 * duration, which it reads from the entity and the state inquirer. Taps become player commands
 * (207 to play, otherwise 208, and 209 with a position to seek) or event 1004 for the speed layer,
 * while next lesson goes to the page. Events 104, 106 and 102 show and refresh the bar, 200 feeds
 * it progress, and 115 resets it.
 */
package com.renrazo.masterclass.video.layer.toolbar

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.masterclass.video.layer.LayerCallback
import com.renrazo.masterclass.video.layer.LayerTypes
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.event.VideoProgressEvent
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * The master class player's control bar: play and pause, the time and seek bar, the speed (which
 * opens the speed panel, event 1004), the next lesson (the page's), and the lock that hides the
 * controls. It shows when the video plays or pauses and hides itself after a while.
 */
class ToolbarLayer(private val layerCallback: LayerCallback?) : VideoLayerBase(), ToolbarCallbacks.Listener {

    private var view: OLLandscapeToolbarLayout? = null
    /**
     * Kept in the layer, not the view; each lock tap flips it and pushes it to the view before the
     * redraw.
     */
    private var locked = false

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        context ?: return emptyList()
        val bar = view ?: OLLandscapeToolbarLayout(context).also { view = it }
        bar.callback = this
        bar.layerCallback = layerCallback
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return listOf(Pair<View, RelativeLayout.LayoutParams>(bar, params))
    }

    override fun getLayerType(): Int = LayerTypes.controlBar()

    override fun getSupportEvents(): ArrayList<Int> = arrayListOf(104, 106, 102, 200, 115)

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        when (event?.type) {
            104, 106, 102 -> {
                view?.show()
                view?.refreshUi()
            }
            // Only a VideoProgressEvent carries a position and duration; any other event of type
            // 200 is ignored.
            200 -> (event as? VideoProgressEvent)?.let { view?.updateProgress(it.position, it.duration) }
            115 -> view?.resetLayout()
        }
        return super.handleVideoEvent(event)
    }

    override fun onPlayClick() {
        // isPlaying falls back to false when there is no inquirer, so then a tap always sends 207.
        execCommand(BaseLayerCommand(if (isPlaying()) 208 else 207))
    }

    override fun onSpeedClick() {
        notifyEvent(CommonLayerEvent(1004))
    }

    override fun onNextLessonClick() {
        layerCallback?.onNextLessonClick()
    }

    override fun onLockClick() {
        locked = !locked
        view?.setLockedState(locked)
        view?.refreshUi()
    }

    override fun getTitle(): String? = playEntity?.bundle?.getString("video_title")

    /**
     * A speed of 1.25 gives 125; with no inquirer or speed, it reports 100.
     */
    override fun getSpeedRate(): Int = ((videoStateInquirer?.m()?.speed ?: 1f) * 100).toInt()

    override fun isPlaying(): Boolean = videoStateInquirer?.e() ?: false

    /**
     * fraction runs from 0 to 100: with a 90000 ms duration, 25 gives 90000 times 25 / 100 = 22500
     * ms. The Int duration is widened to Float before the multiply, so the product does not
     * overflow Int.
     */
    override fun getPositionForFraction(fraction: Float): Long = (getDuration() * fraction / 100).toLong()

    override fun getDuration(): Int = videoStateInquirer?.c() ?: 0

    override fun onSeekStart() {
    }

    override fun onSeekStop() {
    }

    override fun seekTo(fraction: Float) {
        execCommand(BaseLayerCommand(209, getPositionForFraction(fraction)))
    }
}
