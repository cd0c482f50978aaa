/*
 * Builds and fills a horizontally scrolling strip of theme cards inside a header view.
 * bindHeaderView has to run first: it finds the title, the "more" label, the pull-left layout and
 * the RecyclerView, sets up the horizontal list with spacing and an adapter, and attaches two ways
 * to navigate away (tapping the "more" label and pulling the strip left). bind then copies one
 * HotCourseCellEntity's title, labels and two destination URLs into fields that those listeners
 * read when they fire. It also replaces the adapter's items with the entity's lesson list. Each
 * card shows a theme's title, an optional description, a rounded cover and a lesson count, and
 * opens the item's schema when tapped.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.article.common.impression.b_2
import com.renrazo.base.RouteNavigator
import com.renrazo.doraemon.utility.toPxF as dp
import com.renrazo.doraemon.utility.toPx as dpRound
import com.renrazo.base.impression.ImpressionHelper as ImpressionGroup
import com.renrazo.base.utility.ImageLoader
import com.renrazo.base.utility.JsonBuilder
import com.renrazo.base.utility.ParamsBuilder
import com.renrazo.common.widget.PullLeftToLoadMoreLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.common.CommonSpacingItemDecoration
import com.renrazo.dravovik.entities.HotCourseCellEntity
import com.renrazo.dravovik.entities.ThemeLessonItemEntity
import com.ss.android.common.b.a_2

class HotThemeSlideViewHolder(
        private val impressionManager: ImpressionGroup?,
        private val impressionOwner: b_2?
) {
    /**
     * Read by moreClickListener when a click happens, so it always holds the URL from the latest
     * bind; it is null until bind runs.
     */
    private var viewAllUrl: String? = null
    /**
     * Target for the pull-left gesture, kept apart from viewAllUrl so the two paths can lead to
     * different places.
     */
    private var loadMoreUrl: String? = null
    private var titleView: TextView? = null
    private var moreView: TextView? = null
    private var slideLayout: PullLeftToLoadMoreLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SimpleAdapter? = null
    /**
     * A single listener serves every click on the "more" label; it reads viewAllUrl at click time
     * instead of capturing it, so a rebind changes the destination without reattaching the
     * listener.
     */
    private val moreClickListener = View.OnClickListener { view ->
        RouteNavigator.open(view.context, viewAllUrl)
        a_2.a("click_view_all", JsonBuilder.build(ParamsBuilder.build(viewAllUrl)))
    }

    /**
     * Call this before bind: until it runs, the view fields and adapter are null and bind's safe
     * calls do nothing.
     */
    fun bindHeaderView(headerView: View) {
        titleView = headerView.findViewById(R.id.lesson_title)
        moreView = headerView.findViewById(R.id.lesson_more)
        slideLayout = headerView.findViewById(R.id.lesson_layout)
        recyclerView = headerView.findViewById(R.id.lesson_recyclerview)
        slideLayout?.setEnableSlide(true)
        slideLayout?.setOnLoadMoreListener(object : PullLeftToLoadMoreLayout.OnLoadMoreListener {
            override fun onLoadMore() {
                // loadMoreUrl is read when the gesture fires, not when this listener is created.
                RouteNavigator.open(headerView.context, loadMoreUrl)
                a_2.a("click_view_all", JsonBuilder.build(ParamsBuilder.build(loadMoreUrl)))
            }
        })
        // Both gap sizes are 6 dp; the first card gets a 20 dp inset on its leading side and no
        // extra space follows the last card.
        val itemDecoration = CommonSpacingItemDecoration(6.dpRound(), 6.dpRound()).apply {
            setIncludeStartEdge(true)
            setStartEdgeSize(20.dpRound())
            setIncludeEndEdge(false)
            setEndEdgeSize(0)
        }
        adapter = SimpleAdapter()
        recyclerView?.apply {
            addItemDecoration(itemDecoration)
            // Horizontal and not reversed, so position 0 is the leftmost card.
            layoutManager = LinearLayoutManager(recyclerView?.context, LinearLayoutManager.HORIZONTAL, false)
            // The qualified this is required because, inside apply, a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@HotThemeSlideViewHolder.adapter
            // Keeps this list's scrolling from being dispatched to a nested-scrolling parent.
            isNestedScrollingEnabled = false
        }
        moreView?.setOnClickListener(moreClickListener)
    }

    /**
     * Safe to call again on the same header: each call overwrites every field and replaces the
     * whole card list.
     */
    fun bind(hotCourseCellEntity: HotCourseCellEntity) {
        viewAllUrl = hotCourseCellEntity.moreSchema
        titleView?.text = hotCourseCellEntity.title
        moreView?.text = hotCourseCellEntity.moreText
        loadMoreUrl = hotCourseCellEntity.loadMoreSchema
        adapter?.run {
            setData(hotCourseCellEntity)
            // A full refresh is needed because setData reports no per-item changes.
            notifyDataSetChanged()
        }
    }

    private class SimpleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<ThemeLessonItemEntity>()

        /**
         * Replaces the list instead of appending, so repeated binds never duplicate cards; a null
         * lessonList makes the !! throw NullPointerException after clear() has already emptied the
         * list.
         */
        fun setData(data: HotCourseCellEntity) {
            items.clear()
            items.addAll(data.lessonList!!)
        }

        /**
         * There is only one card layout, so every position reports type 0.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LessonVideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hot_theme_slide_item_layout, parent, false))

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            when (holder) {
                is LessonVideoViewHolder -> {
                    holder.getTitleView().text = item.theme.title
                    // Both branches set visibility because holders are recycled, so a card hidden
                    // earlier must be shown again; INVISIBLE keeps the empty description's space
                    // in the card layout.
                    if (TextUtils.isEmpty(item.theme.description)) {
                        holder.getDescView().visibility = View.INVISIBLE
                    } else {
                        holder.getDescView().text = item.theme.description
                        holder.getDescView().visibility = View.VISIBLE
                    }
                    // The same 8 dp radius is used for all four corners.
                    val coverSize = 8.dp()
                    ImageLoader.loadRoundedImage(holder.getCoverImage(), item.theme.imageUrl, coverSize, coverSize, coverSize, coverSize)
                    // The listener is replaced on every bind, so a recycled holder opens the
                    // current item's schema.
                    holder.itemView.setOnClickListener {
                        RouteNavigator.open(holder.getViewContext(), item.schema)
                    }
                    // The count is inserted into a format string resource, for example a
                    // lessonCount of 12 fills that string's placeholder with 12.
                    holder.getCountView().text = holder.getViewContext().resources.run {
                        getString(R.string.course_hot_lesson_num_format, item.theme.lessonCount)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Looks up each child view once per inflated card, so binding does not repeat
         * findViewById.
         */
        inner class LessonVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val context = itemView.context

            private val coverImage = itemView.findViewById<ImageView>(R.id.course_image)
            private val titleView = itemView.findViewById<TextView>(R.id.hot_course_title)
            private val descView = itemView.findViewById<TextView>(R.id.hot_course_desc)
            private val countView = itemView.findViewById<TextView>(R.id.hot_course_count)

            fun getCoverImage(): ImageView {
                return coverImage
            }

            fun getTitleView(): TextView {
                return titleView
            }

            fun getDescView(): TextView {
                return descView
            }

            fun getViewContext(): Context {
                return context
            }

            fun getCountView(): TextView {
                return countView
            }
        }
    }


}
