package com.renrazo.dubbing.dub

import android.os.Bundle
import com.google.protobuf.nano.MessageNano
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.DubSentence
import com.renrazo.dravovik.model.nano.DubVideo
import com.renrazo.tablayout.TabItem

/** The dubbing preview page's lesson: its lines (pageData) and its two tabs, the lines and the key words. */
class PreviewData {
    var lessonId: Long = 0L
    var lesson: DubVideo? = null
    var pageData: List<DubSentence>? = null

    /** reads the lines off the lesson */
    fun prepare() {
        pageData = lesson?.sentences?.toList() ?: emptyList()
    }

    /** the lines tab and the key-words tab, each given the lesson */
    fun buildTabItems(): ArrayList<TabItem> {
        val args = Bundle()
        lesson?.let { args.putByteArray(ARG_LESSON, MessageNano.toByteArray(it)) }
        val context = getAppContext()
        return arrayListOf(
            TabItem(TabItem.TabInfo("lines", context.getString(R.string.dubbing_preview_lines)), DubbingLinesFragment::class.java, args),
            TabItem(TabItem.TabInfo("key_words", context.getString(R.string.dubbing_preview_key_words)), DubbingKeywordsFragment::class.java, args)
        )
    }

    companion object {
        const val ARG_LESSON = "dubbing_lesson"

        /** the lesson a tab was given */
        fun readLesson(args: Bundle?): DubVideo? {
            val bytes = args?.getByteArray(ARG_LESSON) ?: return null
            return DubVideo.parseFrom(bytes)
        }
    }
}
