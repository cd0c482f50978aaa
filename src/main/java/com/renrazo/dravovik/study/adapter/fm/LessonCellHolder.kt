package com.renrazo.dravovik.study.adapter.fm

import android.view.View
import android.widget.TextView
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.DurationFormatter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.LessonCell
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils

/** One lesson of the study tab's FM card: picture, title, level and length; a tap opens the lesson. */
class LessonCellHolder {
    private var itemView: View? = null
    private var cover: EZImageView? = null
    private var title: TextView? = null
    private var level: TextView? = null
    private var duration: TextView? = null

    fun bindView(view: View) {
        itemView = view
        cover = view.findViewById(R.id.fm_lesson_cover)
        title = view.findViewById(R.id.fm_lesson_title)
        level = view.findViewById(R.id.fm_lesson_level)
        duration = view.findViewById(R.id.fm_lesson_duration)
    }

    /** The list the row belongs to goes with it (the card's lessons). */
    fun bind(lessons: List<LessonCell>?, item: LessonCell?) {
        val meta = item?.lessonMeta
        title?.text = meta?.title
        level?.text = meta?.levelName
        duration?.text = DurationFormatter.format((meta?.duration ?: 0L) * 1000)
        ImageLoaderUtils.loadImage(cover, meta?.imageUrl)
        itemView?.setOnClickListener { v -> SchemaHandler.openSchema(v.context, meta?.schema) }
    }
}
