/*
 * Fills the header's row with one card per video each time bindVideos is called, clearing earlier
 * cards first so a second call replaces them rather than adding to them.
 */
package com.renrazo.dubbing.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.DubVideo
import com.renrazo.imageloader.EZImageView
import com.renrazo.xspace.utils.ImageLoadHelper

/** Header of the dubbing home list: this week's new videos in a row; a card opens its video. */
class CurWeekVideoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun bindVideos(owner: LifecycleOwner, videos: List<DubVideo>) {
        // If the layout has no row with this id, nothing is bound.
        val row = findViewById<LinearLayout>(R.id.dubbing_week_list) ?: return
        row.removeAllViews()
        videos.forEach { video ->
            val card = LayoutInflater.from(context).inflate(R.layout.dubbing_week_video_item, row, false)
            card.findViewById<TextView>(R.id.dubbing_video_title).text = video.title
            ImageLoadHelper.loadImage(card.findViewById<EZImageView>(R.id.dubbing_video_cover), video.coverUrl)
            card.setOnClickListener { SchemaHandler.openSchema(context, video.schema) }
            row.addView(card)
        }
    }
}
