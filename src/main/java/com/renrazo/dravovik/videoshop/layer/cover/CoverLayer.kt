/*
 * Shows a full-size OLVideoCoverView over the video and switches it in response to incoming
 * events. a(event) maps codes 102, 112, 115 and 100 to showCover, hideCover or setCoverBitmap,
 * then always hands the event on to super.a. The cover view is built lazily on the first
 * getCoverView call. The same instance is returned by a(context, inflater) and updated by every
 * show and hide path. The image comes either from the "video_cover_url" string in w()?.k or, when
 * lastFrameAsCover is set, from the bitmap x().n().G(). Every method first calls PatchProxy.proxy
 * with its own number and returns that result instead of running its body whenever isSupported is
 * true.
 */
package com.renrazo.dravovik.videoshop.layer.cover

import android.content.Context
import android.graphics.Bitmap
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.ss.android.videoshop.d.i
import com.ss.android.videoshop.e.a.b_2

/**
 * lastFrameAsCover is fixed at construction and only changes how code 102 is handled: true shows a
 * bitmap, false reloads the cover URL.
 */
class CoverLayer(private val lastFrameAsCover: Boolean = false) : b_2() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Built once, with u() as its argument, the first time value is read; getCoverView is its only
     * reader, so the first call to a(context, inflater) or any show/hide path triggers the
     * creation.
     */
    private val coverView: Lazy<OLVideoCoverView> = unsafeLazy {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 63406)
        if (result.isSupported) {
            result.result as OLVideoCoverView
        } else {
            OLVideoCoverView(u())
        }
    }
    /**
     * Returns no views when either argument is null, otherwise a single pair: the shared cover
     * view with MATCH_PARENT in both directions, so the cover fills the layer; FrameLayout's
     * constant has the same value RelativeLayout uses.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, inflater), this, changeQuickRedirect, false, 63419)
        if (result.isSupported) {
            return result.result as List<Pair<View, RelativeLayout.LayoutParams>>
        }
        return if (context == null || inflater == null) {
            emptyList()
        } else {
            val params = RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            listOf(Pair(getCoverView(), params))
        }
    }

    override fun b(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 63421)
        return if (result.isSupported) {
            result.result as Int
        } else {
            LayerTypes.LayerIds.getCoverLayerId()
        }
    }

    /**
     * Hands out the same list instance on every call, so any change made to it also changes what
     * c() reports later.
     */
    override fun c(): ArrayList<Int> {
        return actionCodes
    }

    /**
     * 根据播放事件显示或隐藏封面
     */
    override fun a(event: i?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 63425)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // With lastFrameAsCover, code 102 shows x().n().G(); if that is null, setCoverBitmap does
        // nothing and the cover keeps its current state. Codes 113 and 116 are in actionCodes but
        // have no branch here, so, like a null event, they only reach super.a.
        when (event?.a()) {
            102 -> {
                if (lastFrameAsCover) {
                    val videoContext = x().n()
                    setCoverBitmap(videoContext.G())
                } else {
                    showCover()
                }
            }
            112 -> hideCover()
            115, 100 -> showCover()
        }
        return super.a(event)
    }

    /**
     * Falls back to an empty string when w() or its k is null or the key is absent, so showCover
     * always gets a String to pass to setImageUrl.
     */
    private fun getCoverUrl(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 63423)
        return if (result.isSupported) {
            result.result as String
        } else {
            val bundle = w()?.k
            bundle?.getString("video_cover_url", "") ?: ""
        }
    }

    /**
     * Reads the URL again on each call, so a new "video_cover_url" value in the bundle takes
     * effect on the next show event.
     */
    private fun showCover() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 63424).isSupported) {
            return
        }
        val coverUrl: String = getCoverUrl()
        getCoverView().setImageUrl(coverUrl)
        getCoverView().show()
    }

    private fun hideCover() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 63422).isSupported) {
            return
        }
        getCoverView().hide()
    }

    /**
     * All cover access goes through here, so the lazy view is created at most once and every
     * caller works on that one instance.
     */
    private fun getCoverView(): OLVideoCoverView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 63426)
        return if (result.isSupported) {
            result.result as OLVideoCoverView
        } else {
            coverView.value
        }
    }

    /**
     * A null bitmap is ignored rather than hiding the cover; only a non-null bitmap replaces the
     * image and makes the view visible.
     */
    fun setCoverBitmap(bitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bitmap), this, changeQuickRedirect, false, 63420).isSupported) {
            return
        }
        bitmap?.let {
            getCoverView().setImageBitmap(it)
            getCoverView().show()
        }
    }

    /**
     * The six codes c() reports, added in the anonymous subclass's init; their order does not
     * matter to a(event), which switches on the code value.
     */
    private val actionCodes: ArrayList<Int> = object : ArrayList<Int>() {
        init {
            add(115)
            add(100)
            add(112)
            add(102)
            add(113)
            add(116)

        }

        // Each override below asks PatchProxy.proxy with the list itself as target and falls back
        // to the plain ArrayList behaviour only when the result is not supported.
        override fun contains(element: Int): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(element), this, changeQuickRedirect, false, 63409)
            if (result.isSupported) {
                return result.result as Boolean
            } else {
                return super.contains(element)
            }
        }

        override fun indexOf(element: Int): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(element), this, changeQuickRedirect, false, 63407)
            if (result.isSupported) {
                return result.result as Int
            } else {
                return super.indexOf(element)
            }
        }

        override fun lastIndexOf(element: Int): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(element), this, changeQuickRedirect, false, 63410)
            if (result.isSupported) {
                return result.result as Int
            } else {
                return super.lastIndexOf(element)
            }
        }

        override fun remove(element: Int): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(element), this, changeQuickRedirect, false, 63412)
            if (result.isSupported) {
                return result.result as Boolean
            } else {
                return super.remove(element)
            }
        }

        override val size: Int
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 63418)
                if (result.isSupported) {
                    return result.result as Int
                } else {
                    return super.size
                }
            }

        override fun removeAt(index: Int): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 63416)
            if (result.isSupported) {
                return result.result as Int
            } else {
                return super.removeAt(index)
            }
        }
    }
}
