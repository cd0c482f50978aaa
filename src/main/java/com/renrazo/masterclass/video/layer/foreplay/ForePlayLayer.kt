/*
 * Owns one cover view, made once and reused: onCreateView wires the cover's tap to play command
 * 207, hands the view the page's callback and hides it. Event 100 binds the entity's bundle and
 * shows the cover, and event 112 hides it. Every event is then passed to the base class, and its
 * answer is returned.
 */
package com.renrazo.masterclass.video.layer.foreplay

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.masterclass.video.layer.LayerCallback
import com.renrazo.masterclass.video.layer.LayerTypes
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * The lesson video's cover: shown (with the entity's cover and back settings) when the video is
 * about to play and until its first frame; a tap on the cover plays the video.
 */
class ForePlayLayer(private val layerCallback: LayerCallback?) : VideoLayerBase() {

    interface ForePlayCallback {
        fun onCoverClick()
    }

    private var view: OLForePlayView? = null

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        context ?: return emptyList()
        // A second onCreateView call reuses the same cover but wires it again, so its callbacks
        // always point at this layer.
        val cover = view ?: OLForePlayView(context).also { view = it }
        cover.callback = object : ForePlayCallback {
            override fun onCoverClick() {
                execCommand(BaseLayerCommand(207))
            }
        }
        cover.layerCallback = layerCallback
        // The cover starts hidden, so nothing covers the video until event 100 arrives.
        cover.hide()
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return listOf(Pair<View, RelativeLayout.LayoutParams>(cover, params))
    }

    override fun getLayerType(): Int = LayerTypes.FORE_PLAY

    override fun getSupportEvents(): ArrayList<Int> = arrayListOf(100, 112)

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        when (event?.type) {
            100 -> {
                // Binding comes before show, so the cover appears with this entity's settings;
                // with no bundle, the cover keeps whatever it last bound.
                playEntity?.bundle?.let { view?.bindData(it) }
                view?.show()
            }
            112 -> view?.hide()
        }
        return super.handleVideoEvent(event)
    }
}
