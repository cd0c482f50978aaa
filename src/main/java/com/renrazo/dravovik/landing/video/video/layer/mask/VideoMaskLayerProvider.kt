/*
 * Supplies a mask view to the video player and makes it visible when an event of type 104 or 102
 * arrives. The mask view is created on first access through maskView, so it is built only when
 * a(context, inflater) or a matching a(event) needs it. c() returns the fixed list holding 104 and
 * 102, and a(event) checks those same two values before passing every event on to the superclass.
 * Each method, and each list override, first calls PatchProxy.proxy and returns that result
 * instead of running its own body whenever the result reports isSupported.
 */
package com.renrazo.dravovik.landing.video.video.layer.mask

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.landing.video.video.layer.VideoLayerIds
import com.ss.android.videoshop.d.i
import com.ss.android.videoshop.e.a.b_2

class VideoMaskLayerProvider : b_2() {
    companion object {
        @JvmStatic
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Built once, on the first read of maskView, from the context returned by u(). Later reads
     * reuse this instance, so the view handed out by a(context, inflater) is the same one that
     * a(event) shows.
     */
    private val maskLazy = unsafeLazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43309)
        if (result.isSupported) {
            result.result as VideoMaskLayerView
        } else {
            VideoMaskLayerView(u())
        }
    }

    /**
     * Holds ids 104 and 102 from construction, the same two values a(event) reacts to. Each
     * override checks the proxy first and only falls back to the plain ArrayList behaviour when
     * the proxy does not handle the call.
     */
    private val layerIds = object : ArrayList<Int>() {
        init {
            add(104)
            add(102)
        }

        override fun contains(element: Int): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any>(element), this, changeQuickRedirect, false, 43312)
            if (result.isSupported) {
                return result.result as Boolean
            } else {
                return super.contains(element)
            }
        }

        override val size: Int
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43321)
                if (result.isSupported) {
                    return result.result as Int
                } else {
                    return super.size
                }
            }

        override fun indexOf(element: Int): Int {
            val result = PatchProxy.proxy(arrayOf<Any>(element), this, changeQuickRedirect, false, 43310)
            if (result.isSupported) {
                return result.result as Int
            } else {
                return super.indexOf(element)
            }
        }

        override fun lastIndexOf(element: Int): Int {
            val result = PatchProxy.proxy(arrayOf<Any>(element), this, changeQuickRedirect, false, 43313)
            if (result.isSupported) {
                return result.result as Int
            } else {
                return super.lastIndexOf(element)
            }
        }

        override fun removeAt(index: Int): Int {
            val result = PatchProxy.proxy(arrayOf<Any>(index), this, changeQuickRedirect, false, 43319)
            if (result.isSupported) {
                return result.result as Int
            } else {
                return super.removeAt(index)
            }
        }

        override fun remove(element: Int): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any>(element), this, changeQuickRedirect, false, 43315)
            if (result.isSupported) {
                return result.result as Boolean
            } else {
                return super.remove(element)
            }
        }
    }

    /**
     * Read by both a(context, inflater) and a(event), and the first read triggers maskLazy.
     */
    private val maskView: VideoMaskLayerView
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43324)
            return if (result.isSupported) result.result as VideoMaskLayerView else maskLazy.value
        }

    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, inflater), this, changeQuickRedirect, false, 43322)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<Pair<View, RelativeLayout.LayoutParams>>
        }

        // Returns an empty list if either argument is null. Otherwise it returns one pair whose
        // layout params are match-parent in both directions, so the mask covers the whole parent
        // RelativeLayout. The inflater is only null-checked here and is not otherwise used.
        return if (context == null || inflater == null) emptyList() else listOf(
            Pair<View, RelativeLayout.LayoutParams>(
                maskView,
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        )
    }

    override fun b(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43323)
        if (result.isSupported) {
            return result.result as Int
        }

        return VideoLayerIds.controlLayerId
    }

    /**
     * Returns the shared field itself, not a copy, so a caller that changes it alters what later
     * calls return.
     */
    override fun c(): ArrayList<Int> {
        return layerIds
    }

    override fun a(event: i?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 43325)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // A null event gives a null type, which matches neither id. In that case nothing is shown,
        // but the event still reaches super.a.
        val type = event?.a()
        if ((type == 104) ||
            (type == 102)) {
            maskView.show()
        }

        // The return value comes from the superclass in every case, whether or not the mask was
        // just shown.
        return super.a(event)
    }
}
