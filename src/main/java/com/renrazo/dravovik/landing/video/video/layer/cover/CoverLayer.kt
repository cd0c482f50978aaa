/*
 * Cover layer that shows a full-size cover image over the video and reacts to player events by
 * integer code. When its views are created, and when event 100 arrives, it reads a cover URL from
 * the bundle of the object w() returns. Events 102 and 115 swap in a bitmap taken through
 * x().n().G(), and event 112 hides the cover. The handled codes are the ones SupportedStateList
 * lists, returned through c().
 */
package com.renrazo.dravovik.landing.video.video.layer.cover

import android.content.Context
import android.graphics.Bitmap
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.landing.video.video.layer.VideoLayerIds
import com.ss.android.videoshop.d.i
import com.ss.android.videoshop.e.a.b_2

class CoverLayer : b_2() {

    /**
     * Created on first use, so the view exists only once a method below needs it.
     */
    private val coverView by unsafeLazy {
        VideoCoverView(u())
    }

    private val supportedStates = SupportedStateList()

    override fun b(): Int {
        return VideoLayerIds.coverLayerId
    }

    override fun c(): ArrayList<Int> = supportedStates

    /**
     * Returns no views when either argument is null; otherwise it loads the cover first and then
     * hands back the single view, stretched to match its parent.
     */
    override fun a(p0: Context?, p1: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        if (p0 == null || p1 == null) {
            return emptyList()
        }
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        loadCoverFromBundle()
        return listOf(Pair(coverView, layoutParams))
    }

    override fun a(p0: i?): Boolean {

        // Codes other than the four listed fall through untouched, and every event is passed on to
        // the superclass, whose result is returned.
        when (p0?.a()) {

            100 -> {
                loadCoverFromBundle()
            }

            112 -> {
                hideCover()
            }

            102,
            115 -> {
                // A null bitmap leaves the current cover as it is.
                setCoverBitmap(x().n().G())
            }
        }
        return super.a(p0)
    }

    /**
     * Does nothing when w() or its k bundle is null. A missing key returns the given default,
     * which is still passed on to be loaded and shown.
     */
    private fun loadCoverFromBundle() {
        val videoModel = w()
        videoModel?.let {
            val bundle = videoModel.k
            val coverUrl = bundle?.getString("video_cover_url", "")
            coverUrl?.let {
                loadCoverUrl(coverUrl)
            }

        }
    }

    /**
     * 按 url 加载封面并显示
     */
    private fun loadCoverUrl(coverUrl: String) {
        coverView.setImageUrl(coverUrl)
        coverView.show()
    }

    private fun setCoverBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            coverView.setImageBitmap(bitmap)
            coverView.show()
        }
    }

    private fun hideCover() {
        coverView.hide()
    }


}
