/*
 * Renders a lesson series card: a header with title, description and a view-all link, followed by
 * one row per lesson. Construction inflates the card layout and looks up its child views, and bind
 * then fills them. Each bind call moves the existing rows into a shared view cache, clears the
 * container, and rebuilds the rows from the series' lessons, reusing cached rows before inflating
 * new ones. Each row keeps its looked-up subviews in a ViewHolder stored as a view tag, so a
 * reused row skips the lookups.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.impression.ImpressionGroup
import com.bytedance.article.common.impression.ImpressionItem
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.DimensionUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.AppRouter
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.impression.ImpressionHelper
import com.renrazo.base.impression.ImpressionLogger
import com.renrazo.base.utility.DateFormatter
import com.renrazo.base.utility.DurationFormatter
import com.renrazo.base.utility.TextLayoutUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.entities.LessonSeriesEntity
import com.renrazo.dravovik.utility.ViewCache

class LessonSeriesViewOld @JvmOverloads
constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {
    // Holds detached lesson rows, all keyed by the container id, and is refilled at the start of
    // each bind.
    private val viewCache = ViewCache<View>()
    private var titleView: TextView
    private var descView: TextView
    private var lessonLayout: LinearLayout
    private var viewAllView: TextView
    private var dividerView: View

    init {
        // Inflation must run before the findViewById calls, because those lookups read the
        // children it attaches to this layout.
        initViews()
        titleView = findViewById(R.id.title)
        descView = findViewById(R.id.description)
        lessonLayout = findViewById(R.id.lesson_layout)
        viewAllView = findViewById(R.id.view_all)
        dividerView = findViewById(R.id.divider_all)
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.lesson_series_cell_layout_old, this, true)
    }

    // A null series still clears the header texts and the rows, and a null helper or group only
    // skips impression tracking.
    fun bind(series: LessonSeriesEntity?, helper: ImpressionHelper?, group: ImpressionGroup?) {
        titleView.text = series?.title
        descView.text = series?.description
        viewAllView.text = series?.viewAllText
        // The click listener captures series, so with a null series the router receives a null
        // schema.
        viewAllView.setOnClickListener {
            ClickAgent.onClick(it)
            AppRouter.openUrl(context, series?.schema)
        }
        (0 until lessonLayout.childCount).forEach {
            val child = lessonLayout.getChildAt(it)
            viewCache.put(R.id.lesson_layout, child)
        }
        lessonLayout.removeAllViews()
        // The section divider stays hidden unless a last row is added, so an empty or missing
        // lesson list leaves it gone.
        dividerView.visibility = View.GONE

        if (series != null) {
            series.lessons?.forEachIndexed { i, lessonInfo ->
                var view = viewCache.get(R.id.lesson_layout)
                if (view == null) {
                    // The row is not attached here; it is added at the end of the loop with
                    // explicit match-parent width.
                    view = LayoutInflater.from(context).inflate(R.layout.lesson_series_item_old, lessonLayout, false)
                    val viewHolder = ViewHolder().apply {
                        cover = view.findViewById(R.id.lesson_image)
                        duration = view.findViewById(R.id.duration)
                        title = view.findViewById(R.id.lesson_title)
                        desc = view.findViewById(R.id.lesson_desc)
                        level = view.findViewById(R.id.lesson_level)
                        date = view.findViewById(R.id.date)
                        divider = view.findViewById(R.id.divider)
                    }
                    // Storing the holder as a tag lets a row taken from the cache carry its
                    // subviews, and the cast below relies on every row having this tag.
                    view.setTag(R.id.tag_lesson_viewholder, viewHolder)
                }

                val holder = view.getTag(R.id.tag_lesson_viewholder) as ViewHolder
                val lesson = lessonInfo.lesson

                ImageLoader.loadImage(holder.cover, lesson?.imageUrl, 6f)

                // The duration label shows only for status 1 or 2; the value is scaled by 1000, so
                // a duration of 90 is passed as 90000.
                if (lesson?.privilegeStatus == 2 || lesson?.privilegeStatus == 1) {
                    holder.duration?.visibility = View.VISIBLE
                    holder.duration?.text = DurationFormatter.formatDuration((lesson?.duration ?: 0L) * 1000)
                } else {
                    holder.duration?.visibility = View.GONE
                }
                holder.title?.text = lesson?.title
                holder.desc?.text = lesson?.description
                holder.level?.text = lesson?.levelName
                // A missing publish time becomes 0 before the same scaling by 1000.
                holder.date?.text = DateFormatter.getInstance(context).formatDate(((lesson?.publishTime ?: 0L) * 1000))

                val screenWidth = DimensionUtils.getScreenWidth(context)
                val coverSize = holder.cover?.layoutParams?.width?: 0
                val horizontalSpace = DimensionUtils.dpToPx(context, 68f)
                // For example, a 1080 px screen, a 300 px cover and 68 dp at 3x density (204 px)
                // leave 576 px for the title.
                val availableWidth = screenWidth - coverSize - horizontalSpace
                // The measured title line count decides the description's maximum lines below.
                val titleLines = TextLayoutUtils.measureLineCount(holder.title?.text, holder.title!!, availableWidth.toInt())
                // 如果title显示2行，小标题只能显示1行
                // 如果title显示1行，小标题最多显示2行
                if (titleLines >= 2) {
                    holder.desc?.maxLines = 1
                } else {
                    holder.desc?.maxLines = 2
                }

                view.setOnClickListener {
                    ClickAgent.onClick(it)
                    ImpressionLogger.logClick(lessonInfo.impressionId?: "")
                    // Passes the whole lesson list together with the tapped lesson at index i.
                    CoursePackageNavigator.navigate(context, series.lessons, series.lessons?.get(i))
                }
                holder.duration?.setOnClickListener {
                    ClickAgent.onClick(it)
                    ImpressionLogger.logClick(lessonInfo.impressionId?: "")
                    // Same navigation as a row tap, with an extra "discovery" argument.
                    CoursePackageNavigator.navigate(context, series.lessons, series.lessons?.get(i), "discovery")
                }
                lessonLayout.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                // Only the last row hides its own divider and shows the section divider; with 3
                // lessons this happens at i == 2.
                if (i == (series.lessons?.size?: 0) - 1) {
                    holder.divider?.visibility = View.GONE
                    dividerView.visibility = View.VISIBLE
                } else {
                    holder.divider?.visibility = View.VISIBLE
                }

                // Impressions are tracked only when both helper and group are non-null, with the
                // lesson and its row cast to impression types.
                helper?.let {
                    group?.let { it2 ->
                        it.trackImpression(it2, lessonInfo as ImpressionItem, view as ImpressionView)
                    }
                }
            }
        }
    }


    // Fields are nullable because they hold the findViewById results directly and stay null until
    // a row is inflated.
    private class ViewHolder {
        var cover: SimpleDraweeView? = null
        var duration: TextView? = null
        var title: TextView? = null
        var desc: TextView? = null
        var level: TextView? = null
        var date: TextView? = null
        var divider: View? = null
    }
}
