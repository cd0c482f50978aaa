/*
 * Keeps one failure view, reused across onCreateView calls: events 113 and 116 show it, and the
 * next 112 hides it, for example once a retry plays. Retry sends command 207, the same one the
 * cover's tap sends, and the page's callback goes to the view for its other buttons.
 */
package com.renrazo.masterclass.video.layer.loadfail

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

/** The lesson video failed to load (113, or 116 for no source): the failure with a retry that plays again. */
class LoadFailLayer(private val layerCallback: LayerCallback?) : VideoLayerBase() {

    interface LoadFailCallback {
        fun onRetry()
    }

    private var view: OLLoadFailLayout? = null

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        context ?: return emptyList()
        val layout = view ?: OLLoadFailLayout(context).also { view = it }
        layout.callback = object : LoadFailCallback {
            override fun onRetry() {
                execCommand(BaseLayerCommand(207))
            }
        }
        layout.layerCallback = layerCallback
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return listOf(Pair<View, RelativeLayout.LayoutParams>(layout, params))
    }

    override fun getLayerType(): Int = LayerTypes.LOAD_FAIL

    /**
     * 112 is listed so that a frame after a failure clears the view; without it, the failure would
     * stay over a playing video.
     */
    override fun getSupportEvents(): ArrayList<Int> = arrayListOf(113, 116, 112)

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        when (event?.type) {
            // show_back is read again on each failure; without a bundle or the key, show gets
            // false.
            113, 116 -> view?.show(playEntity?.bundle?.getBoolean("show_back", false) ?: false)
            112 -> view?.hide()
        }
        return super.handleVideoEvent(event)
    }
}
