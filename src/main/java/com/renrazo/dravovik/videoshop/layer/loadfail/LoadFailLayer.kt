/*
 * Video layer that supplies a full-size load-failure view. It shows that view when event 113 or
 * 116 arrives, and turns a retry tap into layer command 207. The host reads getSupportEvents to
 * pick which events to deliver, calls onCreateView to attach the layout, and calls onUnregister to
 * detach the retry listener. Every method first lets the PatchProxy redirect answer. Only when
 * that redirect reports no support does the body below it run.
 */
package com.renrazo.dravovik.videoshop.layer.loadfail

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.LayerHost
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * errorViewVisible decides whether the image inside the layout is shown each time a handled event
 * arrives. layerCallback is handed to the layout for that image's tap.
 */
class LoadFailLayer(private val errorViewVisible: Boolean = false, private val layerCallback: PlaybackLayer? = null) : VideoLayerBase(), LoadFailCallbacks.RetryListener {

    private val retryErrorCodes = RetryErrorCodes()

    /**
     * Built on the first read of layout rather than at construction, so onCreateView, onUnregister
     * and handleVideoEvent all share this one view.
     */
    private val layoutLazy = unsafeLazy {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63615)
        if (result.isSupported) {
            result.result as OLLoadFailLayout
        } else {
            OLLoadFailLayout(getContext())
        }
    }

    override fun getSupportEvents(): ArrayList<Int> {
        // The same list instance is returned on each call. It holds 113 and 116, the same codes
        // handled in handleVideoEvent.
        return retryErrorCodes
    }

    override fun onRetry() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63632).isSupported) {
            return
        }
        // Reached from the layout's retry button, which hides the layout right after this returns.
        execCommand(BaseLayerCommand(207))
    }

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        val result = PatchProxy.proxy(arrayOf(context, inflater), this, changeQuickRedirect, false, 63628)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<Pair<View, RelativeLayout.LayoutParams>>
        }
        // With a null context or inflater the layer contributes no view, and the listeners on
        // layout are not set here.
        if (context != null && inflater != null) {
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layout.callback = this@LoadFailLayer
            layout.layerCallback = this.layerCallback
            return listOf(Pair<View, RelativeLayout.LayoutParams>(layout, layoutParams))
        }
        return emptyList()
    }

    override fun getLayerType(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63629)
        if (result.isSupported) {
            return result.result as Int
        }
        return LayerTypes.loadFailLayerType
    }

    override fun onUnregister(host: LayerHost?) {
        if (PatchProxy.proxy(arrayOf(host), this, changeQuickRedirect, false, 63633).isSupported) {
            return
        }
        super.onUnregister(host)
        // Clearing the listener stops a later retry tap from issuing commands through a layer that
        // is no longer registered.
        layout.callback = null
    }

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        val result = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 63630)
        if (result.isSupported) {
            return result.result as Boolean
        }
        when (event?.getType()) {
            113, 116 -> {
                // This also makes the whole layout visible; the flag only controls the image
                // inside it.
                layout.setErrorViewVisible(errorViewVisible)
            }
        }
        // The base class result is returned, whether or not the event was one of the two handled
        // above.
        return super.handleVideoEvent(event)
    }

    private val layout: OLLoadFailLayout
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63631)
            return if (result.isSupported) {
                result.result as OLLoadFailLayout
            } else {
                layoutLazy.value
            }
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
