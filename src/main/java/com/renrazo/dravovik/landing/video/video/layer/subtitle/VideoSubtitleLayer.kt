/*
 * Shows two-language subtitles over a playing video. The layer hands its host one full-size view
 * and listens for three event codes. On code 200 it takes a Long position from the event and uses
 * binary search to find the item whose start-to-end range contains that position. It shows that
 * item's english and chinese text, or hides the view when nothing matches. Code 102 hides the
 * view. The search only works if subtitleList is sorted by time with ranges that do not overlap.
 */
package com.renrazo.dravovik.landing.video.video.layer.subtitle

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.feed.proto.CardItem
import com.renrazo.dravovik.landing.video.video.layer.VideoLayerIds
import com.ss.android.videoshop.d.i
import com.ss.android.videoshop.d.m
import com.ss.android.videoshop.e.a.b_2

class VideoSubtitleLayer(private val subtitleList: Array<CardItem>) : b_2() {

    /**
     * Created on first access and then reused, so every show and hide acts on the same view.
     */
    private val layout = unsafeLazy { VideoSubtitleLayerLayout(u()) }

    // Event codes this layer listens to
    private val supportEvents = object : ArrayList<Int>() {
        init {
            add(102)
            add(101)
            add(200)
        }
    }

    /**
     * Returns an empty list when context or inflater is null, so no subtitle view is attached in
     * that case.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        if (context != null && inflater != null) {
            return listOf<Pair<View, RelativeLayout.LayoutParams>>(
                Pair(
                    getLayout(),
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )
            )
        } else {
            return emptyList()
        }
    }

    private fun getLayout(): VideoSubtitleLayerLayout {
        return layout.value
    }

    override fun b(): Int {
        return VideoLayerIds.gestureLayerId
    }

    override fun c(): ArrayList<Int> {
        return supportEvents
    }

    /**
     * Code 101 is listened for but has no branch here, and every event is passed on to super
     * whether it is handled or not.
     */
    override fun a(event: i?): Boolean {
        when (event?.a()) {
            200 -> {
                showSubtitleFor(event)
            }
            102 -> {
                hideSubtitle()
            }
        }
        return super.a(event)
    }

    private fun showSubtitleFor(event: i?) {
        val progressEvent = event as? m
        // If the event is not an m, or its a is null, nothing changes and the current subtitle
        // stays on screen.
        progressEvent?.a?.let {
            findSubtitleAt(it)?.apply {
                getLayout().showSubtitle(
                    this.english, this.chinese
                )
            } ?: hideSubtitle()
        }
    }

    private fun hideSubtitle() {
        getLayout().hide()
    }

    // Binary search for the subtitle whose time range contains the given position
    private fun findSubtitleAt(time: Long): CardItem? {
        // On this non-null array the check only catches an empty list.
        if (subtitleList.isNullOrEmpty()) {
            return null
        }
        var l = 0;
        var h = subtitleList.size - 1;
        while (l <= h) {
            // ushr(1) halves the sum as unsigned, so the midpoint stays correct even if l + h
            // overflows Int.
            var mid = l.plus(h).ushr(1)
            val midValue = subtitleList[mid]
            // Both ends are inclusive. For ranges [0,1000] and [1000,2000], time 1500 moves l to 1
            // and then matches item 1, while time 1000 matches item 0 at the first probe.
            if (midValue.endTime < time) {
                l = mid + 1
            } else if (midValue.startTime > time) {
                h = mid - 1
            } else if (midValue.endTime >= time && midValue.startTime <= time) {
                return midValue
            }
        }
        return null
    }

}
