package com.renrazo.masterclass.video.layer.playspeed

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.masterclass.video.layer.LayerTypes
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * The master class player's speed layer: on the "speeds" event (1004) it shows the speed panel at
 * the side; a speed the learner picks (in percent, 125 for 1.25x) goes to the page's listener,
 * which sets it on the player. The panel closes when the video completes or is released.
 */
class PlaySpeedLayer(private val listener: PlaySpeedListener?) : VideoLayerBase(), PlaySpeedContract.PlaySpeedCallback {

    interface PlaySpeedListener {
        fun onPlaybackSpeedChanged(speed: Float)
    }

    private var layerView: OLPlaySpeedLayerView? = null

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        context ?: return emptyList()
        val view = layerView ?: OLPlaySpeedLayerView(context).also { layerView = it }
        view.callback = this
        val params = RelativeLayout.LayoutParams(200.toPx(), ViewGroup.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        return listOf(Pair<View, RelativeLayout.LayoutParams>(view, params))
    }

    override fun getLayerType(): Int = LayerTypes.PLAY_SPEED

    override fun getSupportEvents(): ArrayList<Int> = arrayListOf(1004, 102, 115)

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        when (event?.type) {
            1004 -> layerView?.setSpeedList(SPEEDS.toMutableList())
            102, 115 -> layerView?.dismiss()
        }
        return super.handleVideoEvent(event)
    }

    /** The speed in use, in percent (100 when the player has none set). */
    override fun currentSpeed(): Int = ((videoStateInquirer?.m()?.speed ?: 1F) * 100).toInt()

    override fun selectSpeed(speed: Int) {
        listener?.onPlaybackSpeedChanged(speed.toFloat() / 100)
    }

    override fun onDismiss() {
    }

    companion object {
        private val SPEEDS = listOf(75, 100, 125, 150, 200)
    }
}
