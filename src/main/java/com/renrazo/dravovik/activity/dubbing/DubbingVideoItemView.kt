package com.renrazo.dravovik.activity.dubbing

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.model.nano.FragmentStudyDubSubCard

/**
 * One dubbing work of the feed's dubbing card: its video, which plays from the start while the
 * card is fully on screen and stops when it leaves, with its title and level below.
 */
class DubbingVideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val videoView = VideoView(context)
    private val titleView = TextView(context)
    private val levelView = TextView(context)
    private var videoUrl: String? = null

    init {
        orientation = VERTICAL
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, 180.toPx()))
        addView(titleView)
        addView(levelView)
    }

    fun bindData(card: FragmentStudyDubSubCard) {
        titleView.text = card.title
        levelView.text = card.level
        videoUrl = card.video?.audioUrl
        setOnClickListener { SchemaHandler.openSchema(context, card.schema) }
    }

    fun onVisible() {
        val url = videoUrl
        if (url.isNullOrEmpty()) return
        videoView.setVideoPath(url)
        videoView.start()
    }

    fun onInvisible() {
        videoView.stopPlayback()
    }
}
