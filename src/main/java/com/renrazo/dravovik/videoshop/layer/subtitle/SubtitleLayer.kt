/*
 * A video player layer that shows the subtitle line for the current play position. Position events
 * 200 and 208 drive a binary search over the subtitle array and update the lazily created
 * OLSubtitleLayerLayout. Event 102, or a position that falls between lines, hides it. setSubtitles
 * can swap the array, which must stay sorted by time.
 */
package com.renrazo.dravovik.videoshop.layer.subtitle

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.model.nano.SubtitleLine
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.event.VideoPositionEvent
import com.ss.android.videoshop.event.VideoProgressEvent
import com.ss.android.videoshop.layer.base.VideoLayerBase

class SubtitleLayer(subtitleList: Array<out SubtitleLine>) : VideoLayerBase() {

    /**
     * setSubtitles replaces this whole array. The view is not refreshed until the next position
     * event.
     */
    private var subtitles = subtitleList
    private val layoutLazy = unsafeLazy {
        OLSubtitleLayerLayout(getContext())
    }
    private val supportEvents = object : ArrayList<Int>() {
        init {
            add(102)
            add(101)
            add(200)
            add(208)
        }
    }

    fun setSubtitles(subtitleArray: Array<out SubtitleLine>) {
        this.subtitles = subtitleArray
    }

    /**
     * Adds the layout over the whole layer only when both arguments are non-null. Otherwise the
     * layer adds no view.
     */
    override fun addLayerViews(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        return if (context != null && inflater != null) listOf(Pair(layout, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))) else emptyList()
    }

    override fun getLayerType(): Int = LayerTypes.instance.layerType5

    override fun getSupportEvents(): ArrayList<Int> {
        return supportEvents
    }

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        when (event?.type) {
            102 -> {
                clearSubtitle()
            }
            // these events carry the current play position
            200, 208 -> {
                showSubtitleForEvent(event)
            }

        }
        return super.handleVideoEvent(event)
    }

    private fun showSubtitleForEvent(event: VideoEvent?) {
        val playAt: Long = when (event) {
            is VideoProgressEvent -> event.position
            is VideoPositionEvent -> event.position
            else ->  -1
        }
        // Events that are neither progress nor position events yield -1. They are ignored, and any
        // shown subtitle stays.
        if(playAt < 0){
            return
        }

        val subtitle = findSubtitleAt(playAt)
        if (subtitle == null) {
            clearSubtitle()
        } else {
            layout.setSubtitleTexts(subtitle.target, subtitle.source)
        }

    }

    private fun clearSubtitle() {
        layout.reset()
    }

    private fun findSubtitleAt(playPosition: Long): SubtitleLine? {
        if (subtitles.isEmpty()) {
            return null
        }
        var i = 0;
        var j = subtitles.size - 1;
        while (i <= j) {
            // The unsigned shift halves the sum without going negative if i + j overflows.
            val middle: Int = (i + j) ushr 1
            val subtitle = subtitles[middle]
            if (subtitle.endTime < playPosition) {
                i = middle + 1
            } else if (subtitle.beginTime > playPosition) {
                j = middle - 1
            } else if (subtitle.endTime >= playPosition && subtitle.beginTime <= playPosition) {
                return subtitle
            }

        }
        return null
    }

    private val layout: OLSubtitleLayerLayout by layoutLazy
}
