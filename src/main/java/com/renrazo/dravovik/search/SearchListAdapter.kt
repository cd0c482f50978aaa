/*
 * Fills each search_list_item row from a SearchResult's lesson: the title with keyword matches
 * colored, then description, level, lesson type and a formatted duration. The keyword is read from
 * the presenter's view each time a row binds, so highlighting follows whatever keyword that view
 * reports at that moment. Description and level views are hidden when their text is null or empty,
 * so rows shrink instead of showing blank lines.
 */
package com.renrazo.dravovik.search

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.SearchResult
import com.renrazo.dravovik.utility.TimeFormatter
import java.util.regex.Pattern

class SearchListAdapter(private val presenter: SearchPresenter) :
    BaseQuickAdapter<SearchResult, BaseViewHolder>(R.layout.search_list_item) {

    /**
     * The base adapter calls this for every visible row; all work is done in bindItem.
     */
    override fun convert(holder: BaseViewHolder?, item: SearchResult?) = bindItem(holder, item)

    /**
     * A null holder makes every step a no-op; a null item or lesson gives an empty title, null
     * texts and a zero duration, which is then multiplied by 1000 so seconds become milliseconds,
     * e.g. 90 becomes 90000.
     */
    protected fun bindItem(holder: BaseViewHolder?, item: SearchResult?) {
        //title
        holder?.setText(
            R.id.title,
            highlight(item?.getLessonItem()?.getLesson()?.title ?: "", presenter.getMvpView().getKeyword())
        )
        //description
        holder?.setText(
            R.id.description,
            item?.getLessonItem()?.getLesson()?.description
        )
        //level
        holder?.setText(
            R.id.level,
            item?.getLessonItem()?.getLesson()?.levelName
        )
        //lesson type
        holder?.setText(
            R.id.lesson_type,
            item?.getLessonItem()?.getLesson()?.lessonTypeName
        )
        //time
        holder?.setText(
            com.chad.library.R.id.time,
            TimeFormatter.formatDuration((item?.getLessonItem()?.getLesson()?.duration ?: 0L) * 1000)
        )

        // Visibility is set on every bind, not only when empty, because recycled rows may still
        // carry GONE from an earlier item.
        holder?.getView<View>(R.id.description)?.visibility =
            if (item?.getLessonItem()?.getLesson()?.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder?.getView<View>(R.id.level)?.visibility =
            if (item?.getLessonItem()?.getLesson()?.levelName.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Colors every match, e.g. "Kotlin basics" with keyword "kot" spans 0 to 3; an empty keyword
     * yields only zero-length matches, so nothing shows.
     */
    private fun highlight(src: String, keyword: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(src)
        // the keyword is matched literally, ignoring case
        val p = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
        val m = p.matcher(src)
        while (m.find()) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    mContext.resources.getColor(R.color.k11)
                ),
                m.start(),
                m.end(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }
}
