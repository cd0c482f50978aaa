/*
 * Keeps one tip bubble at the bottom left, 16 by toPx in from each edge. On event 112 it reads the
 * entity's start position. When that is above zero, it sets a resume text with the time as minutes
 * and seconds and posts the bubble's dismissal three seconds later. Event 115 dismisses the bubble
 * at once.
 */
package com.renrazo.masterclass.video.layer.playtip

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.masterclass.video.layer.LayerTypes
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * Tells the learner, at the first frame, that the video goes on where they left it (the entity's
 * start position), for three seconds.
 */
class PlayTipLayer : VideoLayerBase() {

    private var view: OLPlayTipsLayerView? = null

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        context ?: return emptyList()
        val tip = view ?: OLPlayTipsLayerView(context).also { view = it }
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.leftMargin = 16.toPx()
        params.bottomMargin = 16.toPx()
        return listOf(Pair<View, RelativeLayout.LayoutParams>(tip, params))
    }

    override fun getLayerType(): Int = LayerTypes.PLAY_TIP

    override fun getSupportEvents(): ArrayList<Int> = arrayListOf(112, 115)

    override fun handleVideoEvent(event: VideoEvent?): Boolean {
        when (event?.type) {
            112 -> {
                val position = playEntity?.startPosition ?: 0L
                val tip = view
                // With no entity the position counts as 0, and a position of 0 or less shows no
                // tip.
                if (position > 0 && tip != null) {
                    // Milliseconds are cut to whole seconds, then split into minutes and seconds:
                    // 754000 ms is 754 s, shown as 12:34. Minutes do not wrap at an hour, so 3725
                    // s shows as 62:05.
                    val seconds = position / 1000
                    tip.setTipText(tip.context.getString(R.string.masterclass_video_resume_tip,
                        String.format("%02d:%02d", seconds / 60, seconds % 60)))
                    tip.postDelayed({ tip.dismiss() }, 3000)
                }
            }
            115 -> view?.dismiss()
        }
        return super.handleVideoEvent(event)
    }
}
