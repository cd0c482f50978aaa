package com.renrazo.dravovik.courses.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.widget.PopupWindowListener
import com.renrazo.dravovik.lesson.video.LessonVideoSentenceItem
import com.renrazo.dravovik.lesson.video.SentenceData

/**
 * The sentences of a lesson video, one LessonVideoSentenceItem a row: the sentence (its words open
 * the word bubble, told to popupListener), its translation while the translation switch is on, and
 * the sentence being spoken highlighted.
 */
class LessonVideoAdapter(val context: Context?, private val popupListener: PopupWindowListener?, private val items: List<LessonSentenceItem>) : BaseAdapter() {

    fun getItems(): List<LessonSentenceItem>? = items

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): LessonSentenceItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = (convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.lesson_video_sentence_item, parent, false)) as LessonVideoSentenceItem
        val item = items[position]
        val data = SentenceData(item.sentence, item.lessonId)
        data.defaultText = item.lessonId ?: ""
        data.highlighted = item.isSelected
        data.showSource = item.showTranslation
        view.bind(data, popupListener)
        return view
    }
}
