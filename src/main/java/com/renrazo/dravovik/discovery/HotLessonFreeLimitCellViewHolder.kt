/*
 * Shows a titled, horizontally scrolling row of lesson cards built from a
 * HotLessonFreeLimitCellEntity. It also has a "more" link and a pull-left gesture, and each of
 * them opens a URL. bindHeaderView looks up the header's views, builds the nested SimpleAdapter
 * and wires the listeners. bindData then stores the two URLs, sets the texts and hands the
 * entity's lessons to the adapter, so it must come after bindHeaderView; otherwise the safe calls
 * skip the views and adapter. Each method except getItemViewType first lets PatchProxy run a
 * registered patch and returns if one handled the call.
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
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.impression.ImpressionCategory
import com.bytedance.article.common.impression.ImpressionView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.RouteNavigator
import com.renrazo.base.utils.ScreenUtils
import com.renrazo.base.impression.ImpressionHelper as ImpressionGroup
import com.renrazo.base.impression.ImpressionLogger as ImpressionReporter
import com.renrazo.base.utility.DurationFormatter
import com.renrazo.base.utility.ImageLoader
import com.renrazo.base.utility.JsonBuilder
import com.renrazo.base.utility.IntentRouter as LessonIntents
import com.renrazo.base.utility.ParamsBuilder
import com.renrazo.common.widget.PullLeftToLoadMoreLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlayQueueTracker
import com.renrazo.dravovik.common.CommonSpacingItemDecoration
import com.renrazo.dravovik.common.ItemBinder
import com.renrazo.dravovik.entities.HotLessonFreeLimitCellEntity
import com.renrazo.dravovik.entities.LessonCellContent
import com.renrazo.dravovik.utility.LessonLabelHelper
import com.ss.android.common.event.EventReporter

/**
 * Holds the header views and URLs between bindHeaderView and bindData; the two constructor
 * arguments are only passed on to SimpleAdapter for impression binding.
 */
class HotLessonFreeLimitCellViewHolder(private val impressionManager: ImpressionGroup?, private val impressionTracker: ImpressionCategory?) {

    private var titleView: TextView? = null
    private var moreView: TextView? = null
    private var loadMoreLayout: PullLeftToLoadMoreLayout? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Read by viewAllClickListener at click time, so a later bindData changes where the next click
     * goes.
     */
    private var viewAllUrl: String? = null
    /**
     * Read by the pull-left listener when it fires, and replaced by each bindData.
     */
    private var loadMoreUrl: String? = null
    private var adapter: SimpleAdapter? = null

    /**
     * Created once per holder and reused for moreView; it navigates to viewAllUrl and logs
     * click_view_all with parameters parsed from the same URL.
     */
    private val viewAllClickListener = object : View.OnClickListener {

        override fun onClick(v: View) {
            ClickAgent.onClick(v)
            // If a patch is registered for this method, PatchProxy runs it instead and the
            // original body is skipped; the same guard opens the other methods here.
            if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 13480, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(v), this, changeQuickRedirect, false, 13480, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                return
            }

            // viewAllUrl is null until bindData has run, and it is passed to RouteNavigator and
            // ParamsBuilder as it stands.
            RouteNavigator.navigate(v.context, viewAllUrl)
            EventReporter.onEvent("click_view_all", JsonBuilder.toJson(ParamsBuilder.fromUrl(viewAllUrl)))
        }
    }

    fun bindHeaderView(headerView: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(headerView), this, changeQuickRedirect, false, 13465, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(headerView), this, changeQuickRedirect, false, 13465, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }

        titleView = headerView.findViewById(R.id.lesson_title)
        moreView = headerView.findViewById(R.id.lesson_more)
        loadMoreLayout = headerView.findViewById(R.id.lesson_layout)
        recyclerView = headerView.findViewById(R.id.lesson_recyclerview)

        // The listener below navigates with loadMoreUrl, not viewAllUrl, yet logs the same
        // click_view_all event name, so both entry points report alike.
        loadMoreLayout?.setEnableSlide(true)
        loadMoreLayout?.setOnLoadMoreListener(object : PullLeftToLoadMoreLayout.OnLoadMoreListener {
            override fun onLoadMore() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 13481, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 13481, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }

                // headerView is captured from the bindHeaderView call, so the context comes from
                // the header passed in there.
                RouteNavigator.navigate(headerView.context, loadMoreUrl)
                EventReporter.onEvent("click_view_all", JsonBuilder.toJson(ParamsBuilder.fromUrl(loadMoreUrl)))
            }
        })

        // Both spacing arguments are dpToPx(6); the start edge is turned on with 20dp and the end
        // edge turned off with size 0.
        val itemDecoration = CommonSpacingItemDecoration(ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(6))
        itemDecoration.setIncludeStartEdge(true)
        itemDecoration.setStartEdgeSize(ScreenUtils.dpToPx(20))
        itemDecoration.setIncludeEndEdge(false)
        itemDecoration.setEndEdgeSize(0)

        // A fresh adapter is made on each bindHeaderView call, and bindData feeds whichever
        // adapter was created last.
        adapter = SimpleAdapter(impressionManager, impressionTracker)

        recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = adapter
        // Nested scrolling is off so the horizontal list does not drive an enclosing scrolling
        // parent.
        recyclerView?.isNestedScrollingEnabled = false

        moreView?.setOnClickListener(viewAllClickListener)
    }

    /**
     * Can be called again for a reused row: each call overwrites both URLs, replaces the adapter's
     * whole list, and notifyDataSetChanged then rebinds every card.
     */
    fun bindData(hotLessonFreeLimitCellEntity: HotLessonFreeLimitCellEntity) {
        if (PatchProxy.isSupport(arrayOf<Any>(hotLessonFreeLimitCellEntity), this, changeQuickRedirect, false, 13466, arrayOf<Class<*>>(HotLessonFreeLimitCellEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(hotLessonFreeLimitCellEntity), this, changeQuickRedirect, false, 13466, arrayOf<Class<*>>(HotLessonFreeLimitCellEntity::class.java), Void.TYPE)
            return
        }

        viewAllUrl = hotLessonFreeLimitCellEntity.viewAllUrl
        titleView?.text = hotLessonFreeLimitCellEntity.title
        moreView?.text = hotLessonFreeLimitCellEntity.moreText
        loadMoreUrl = hotLessonFreeLimitCellEntity.loadMoreUrl
        adapter?.setData(hotLessonFreeLimitCellEntity)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Adapter over its own ArrayList filled from the entity's lessons; it has one view type, and
     * every card is bound through LessonViewHolder.
     */
    private class SimpleAdapter(private val impressionManager: ImpressionGroup?, private val impressionTracker: ImpressionCategory?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {

            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private val lessons = ArrayList<LessonCellContent>()

        fun setData(hotLessonFreeLimitCellEntity: HotLessonFreeLimitCellEntity) {
            if (PatchProxy.isSupport(arrayOf<Any>(hotLessonFreeLimitCellEntity), this, changeQuickRedirect, false, 13467, arrayOf<Class<*>>(HotLessonFreeLimitCellEntity::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(hotLessonFreeLimitCellEntity), this, changeQuickRedirect, false, 13467, arrayOf<Class<*>>(HotLessonFreeLimitCellEntity::class.java), Void.TYPE)
                return
            }

            // Clearing first means a shorter new list leaves no stale cards; the entity's lessons
            // must be non-null or the !! throws NullPointerException.
            lessons.clear()
            lessons.addAll(hotLessonFreeLimitCellEntity.lessons!!)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (PatchProxy.isSupport(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 13468, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 13468, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java) as RecyclerView.ViewHolder
            }

            // attachToRoot is false because RecyclerView attaches the card itself.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hot_free_limit_item_layout, parent, false)
            return LessonViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (PatchProxy.isSupport(arrayOf<Any>(holder, position), this, changeQuickRedirect, false, 13469, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(holder, position), this, changeQuickRedirect, false, 13469, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Int::class.java), Void.TYPE)
                return
            }

            val content = lessons[position]
            // Impressions are bound only when both constructor arguments were given and the
            // inflated root implements ImpressionView; otherwise the card still binds but reports
            // nothing.
            if (impressionManager != null && impressionTracker != null && holder.itemView is ImpressionView) {
                impressionManager.bindImpression(impressionTracker, content, holder.itemView as ImpressionView)
            }

            if (holder is LessonViewHolder) {
                val viewHolder = holder
                // Radius dpToPxFloat(8) goes to the first two corner arguments and 0 to the last
                // two; content.lesson must be non-null here and below, or the !! throws.
                ImageLoader.loadImage(
                    holder.coverImage,
                    content.lesson!!.imageUrl,
                    ScreenUtils.dpToPxFloat(8),
                    ScreenUtils.dpToPxFloat(8),
                    0f,
                    0f
                )

                LessonLabelHelper.bindLabelIcon(viewHolder.labelIcon, content.label, ScreenUtils.dpToPxFloat(8))
                holder.titleView.text = content.lesson!!.title
                holder.studyCountView.setText(content.studyText)
                // duration is multiplied by 1000 and converted to Long, e.g. 90 reaches
                // DurationFormatter.format as 90000.
                holder.durationView.setText(DurationFormatter.format((content.lesson!!.duration * 1000).toLong()))

                // lessonType 5 gets ic_linear_video and every other value gets ic_line_yinpin;
                // both branches set the drawable, so a recycled card never keeps the previous
                // icon.
                if (content.lesson!!.lessonType == 5) {
                    holder.durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_linear_video, 0, 0, 0)
                } else {
                    holder.durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_line_yinpin, 0, 0, 0)
                }

                // An empty or null levelName hides the view with GONE so it takes no space, and
                // the VISIBLE branch restores it on recycled cards.
                if (!TextUtils.isEmpty(content.lesson!!.levelName)) {
                    holder.levelView.visibility = View.VISIBLE
                    holder.levelView.text = content.lesson!!.levelName
                } else {
                    holder.levelView.visibility = View.GONE
                }

                // Listeners are set anew on each bind, replacing those of the previous lesson on a
                // recycled card; both capture this bind's content and position.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        ClickAgent.onClick(v)
                        if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 13478, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any>(v), this, changeQuickRedirect, false, 13478, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                            return
                        }

                        if (content == null) {
                            return
                        }
                        // The click is reported and the lesson screen started only when
                        // checkLessonAccess returns true; schema must be non-null here or the !!
                        // throws.
                        if (ItemBinder.checkLessonAccess(
                                holder.context,
                                content.lesson,
                                ParamsBuilder.fromSchema(content.schema!!)
                            )
                        ) {
                            ImpressionReporter.onLessonClicked(content.schema ?: "")
                            val i =
                                LessonIntents.buildIntent(holder.context, content.schema!!)
                            // The queue_key extra matches the key given to
                            // PlayQueueTracker.setQueue, which receives the whole lessons list and
                            // this card's position.
                            i!!.putExtra("queue_key", "100002")
                            i.putExtra("queue_name", "新鲜课程")
                            PlayQueueTracker.setQueue("100002", lessons, position)
                            holder.context.startActivity(i)
                        }
                    }
                })

                // Tapping the duration reports the click and plays through ItemBinder.playLesson
                // with the whole list; unlike the card tap, this path does not call
                // checkLessonAccess itself.
                holder.durationView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        ClickAgent.onClick(v)
                        if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 13479, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any>(v), this, changeQuickRedirect, false, 13479, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                            return
                        }

                        ImpressionReporter.onLessonClicked(content.schema ?: "")
                        ItemBinder.playLesson(
                            holder.context,
                            lessons,
                            lessons[position],
                            "100002",
                            "新鲜课程",
                            "new_lesson"
                        )
                    }
                })

            }
        }

        override fun getItemCount(): Int {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 13470, arrayOf<Class<*>>(), Int::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 13470, arrayOf<Class<*>>(), Int::class.java) as Int
            }

            // The count is the size of the last list given to setData, 0 before any data, so the
            // row stays empty until bindData.
            return lessons.size
        }

        /**
         * Always 0, since a single card layout serves every position.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        /**
         * Looks up each card view once when the holder is created, so onBindViewHolder only sets
         * values.
         */
        private inner class LessonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Context of the card, used for the access check, intents and playback in the click
             * listeners.
             */
            val context: Context = itemView.context
            val coverImage: ImageView = itemView.findViewById(R.id.lastest_lesson_image)
            val labelIcon: ImageView = itemView.findViewById(R.id.lesson_cell_lesson_label_icon)
            val durationView: TextView = itemView.findViewById(R.id.lastest_lesson_duration)
            val titleView: TextView = itemView.findViewById(R.id.lesson_title)
            val levelView: TextView = itemView.findViewById(R.id.lesson_level)
            val studyCountView: TextView = itemView.findViewById(R.id.people_study)
        }
    }

    companion object {

        // Hot-fix hook consulted by PatchProxy
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
