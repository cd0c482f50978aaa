/*
 * A video layer that puts an OLForePlayView over the player and toggles it from video events:
 * event 100 shows it, and event 115 hides it and rebinds it to the current play entity's bundle.
 * The layer acts as the view's ForePlayContract.Listener, so a replay from the view becomes
 * BaseLayerCommand 207 sent through execCommand. The optional PlaybackLayer is handed to the view
 * as its second callback when the view is created.
 */
package com.renrazo.dravovik.videoshop.layer.foreplay

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.VideoLayerHost
import com.ss.android.videoshop.layer.base.VideoLayerBase

class ForePlayLayer(private val layer:PlaybackLayer? = null): VideoLayerBase(), ForePlayContract.Listener {
    /**
     * Built on first access through foreplayView, using the layer's context, so onCreateView must
     * run before anything relies on the view.
     */
    private val viewLazy = unsafeLazy {
        OLForePlayView(context)
    }
    private val actionCodes = ActionCodeList()

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        // Without a context or inflater the layer adds no views to the host.
        if (context == null || inflater == null) {
            return emptyList()
        }
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // The callbacks are wired before the first bind, so the view can reach this layer and the
        // playback layer as soon as it has data.
        foreplayView.callback = this
        foreplayView.layerCallback = layer
        restoreState()
        return listOf(Pair(foreplayView as View, params))
    }

    override fun onUnregister(host: VideoLayerHost?) {
        super.onUnregister(host)
        foreplayView.callback = null
    }

    override fun getLayerType(): Int = LayerTypes.instance.layerType3

    /**
     * The same list instance is returned on every call and holds only 115 and 100, the two types
     * acted on below.
     */
    override fun getSupportEvents() = actionCodes

    override fun onReplay() {
        execCommand(BaseLayerCommand(207))
    }

    override fun getLayerRootContainer(): ViewGroup? = host?.layerRoot

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        // Types other than 115 and 100 change nothing here, and every event, handled or not, is
        // still passed on to the base class.
        when (event?.type) {
            115 -> resumeLayer()
            100 -> pauseLayer()
        }
        return super.handleVideoEvent(event)
    }

    private fun pauseLayer() {
        foreplayView.show()
    }

    private fun resumeLayer() {
        foreplayView.hide()
        restoreState()
    }

    /**
     * Does nothing while there is no play entity or it has no bundle, so the view keeps whatever
     * it last showed.
     */
    private fun restoreState() {
        playEntity?.bundle?.let {
            foreplayView.bindData(it)
        }
    }

    /**
     * Public hook for rebinding the view when the entity's bundle changes outside the event flow.
     */
    fun refreshState() {
        restoreState()
    }

    private val foreplayView: OLForePlayView
        get() = viewLazy.value
}
