package com.renrazo.dravovik.lesson.video.layer

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.video.LessonVideoListener
import com.renrazo.dravovik.courses.video.VideoPlayerCallback
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.base.VideoLayerBase

/**
 * When a lesson video has played to its end, offers to learn more (the lesson's learn-more page,
 * schema): a tap opens it with the page's report fields, and the video no longer counts as
 * playing. A downloaded lesson (offline) or one without the page offers nothing. The offer goes
 * when the video plays again.
 */
class LearnMoreLayer(
        private val schema: String?,
        private val callback: VideoPlayerCallback?,
        private val logParams: String?,
        private val downloaded: Boolean
) : VideoLayerBase() {
    private var listener: LessonVideoListener? = null
    private var button: TextView? = null

    fun setVideoEventListener(listener: LessonVideoListener?) {
        this.listener = listener
    }

    override fun getLayerId(): Int = LAYER_TYPE

    override fun getKeyCodes(): ArrayList<Int> = arrayListOf(102, 100, 104)

    override fun buildLayers(context: Context, inflater: LayoutInflater): List<Pair<View, RelativeLayout.LayoutParams>> {
        val view = TextView(context)
        view.setText(R.string.video_learn_more)
        view.setTextColor(context.resources.getColor(android.R.color.white))
        view.setBackgroundResource(R.drawable.video_learn_more_bg)
        view.gravity = Gravity.CENTER
        view.visibility = View.GONE
        view.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("gd_ext_json", logParams)
            SchemaHandler.openSchema(context, schema, bundle)
            callback?.setPlaying(false)
        }
        button = view
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        return listOf(Pair(view as View, params))
    }

    override fun handleVideoEvent(event: VideoEvent): Boolean {
        when (event.type) {
            102 -> if (!downloaded && !schema.isNullOrEmpty()) button?.visibility = View.VISIBLE
            100, 104 -> button?.visibility = View.GONE
        }
        return false
    }

    companion object {
        const val LAYER_TYPE = 2003
    }
}
