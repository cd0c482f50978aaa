/*
 * Shows a recommendation card: a header with title, description and a view-all link, above a
 * vertical list of lessons that each offer a dislike action. bind fills the header and copies the
 * card's lessons into LessonAdapter, which keeps its own list apart from the card entity's list
 * and edits both whenever lessons change. Tapping a row's dislike target opens DislikePopup; the
 * chosen reasons go to the dislike endpoint, and DislikeCallback swaps in the returned lesson,
 * rewrites the cached discovery page and posts LessonDislikedEvent. Every card registers on the
 * bus in init, so any card still showing that lesson drops it and asks for a replacement through
 * dislikeCallback.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.article.common.impression.ImpressionGroup
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.facebook.drawee.view.SimpleDraweeView
import com.google.protobuf.nano.MessageNano
import com.renrazo.base.AppRouter
import com.renrazo.base.cache.NetCacheManager
import com.renrazo.base.common.TagImageLoader
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.impression.ImpressionHelper
import com.renrazo.base.impression.ImpressionLogger
import com.renrazo.base.kt.toMessage
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.DateFormatter
import com.renrazo.base.utility.DurationFormatter
import com.renrazo.base.utility.TextLayoutUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.entities.RecommendCardEntity
import com.renrazo.dravovik.model.nano.ReqOfDislikeLessonCommit
import com.renrazo.dravovik.model.nano.RespOfDislikeLessonCommit
import com.renrazo.dravovik.model.nano.RespOfExplore
import com.renrazo.dravovik.recommend.LessonDislikedEvent
import com.ss.android.common.logging.AppLogger
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

class RecommendCardViewOld @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var titleTv: TextView
    private lateinit var descTv: TextView
    private lateinit var viewAllTv: TextView
    private lateinit var dividerAll: View
    /**
     * Uses fixed size and a vertical LinearLayoutManager; rows come from adapter, which also
     * toggles dividerAll.
     */
    private lateinit var recyclerView: ExpandRecyclerView
    private val adapter = LessonAdapter()
    /**
     * Set when a replacement response arrives, to the lesson that request replaced, and read when
     * the response handling starts.
     */
    private var dislikedLessonId = ""

    // 不感兴趣请求返回后补充新课时并更新首页缓存
    private val dislikeCallback = object : Callback<RespOfDislikeLessonCommit?> {
        // Appends the returned lesson to the end of both lesson lists and redraws every row, then
        // swaps the disliked lesson for the new one in the cached discovery page.
        override fun onResponse(
            call: Call<RespOfDislikeLessonCommit?>?,
            response: SsResponse<RespOfDislikeLessonCommit?>?
        ) {
            val newLesson = CampDataConverter.convert(response?.body()?.lessonCell)
            // Copied into a local so the cache listener matches this response's lesson even if a
            // later response overwrites the shared field before the listener runs.
            val repliedLessonId = dislikedLessonId
            // The disliked lesson was already removed in onDislikeEvent, so this append brings the
            // row count back to what it was.
            adapter.lessons.add(newLesson)
            adapter.cardData?.lessons?.add(newLesson)
            adapter.notifyDataSetChanged()
            NetCacheManager.updateCache("discovery_page", "",
                RespOfExplore(),
                object : NetCacheManager.UpdateListener {
                    override fun onUpdate(data: MessageNano?) {
                        replaceLesson(data as RespOfExplore?)
                    }

                    // Scans cells in order and stops at the first lesson cell whose id matches;
                    // that cell's array is rebuilt with the match removed and the new cell
                    // appended, so [A, B, C] with B disliked becomes [A, C, new]. Later cells and
                    // duplicates are left as they are.
                    private fun replaceLesson(bean: RespOfExplore?) {
                        bean?.data?.cellList?.let {
                            for (cell in it) {
                                cell.recommendCell?.lessonCells?.let {
                                    for (lesson in it) {
                                        if (lesson.lessonMeta?.lessonId == repliedLessonId) {
                                            val list = cell.recommendCell?.lessonCells?.toMutableList()
                                            list?.remove(lesson)
                                            list?.add(response?.body()?.lessonCell)
                                            cell.recommendCell?.lessonCells = list?.toTypedArray()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
        }

        // A failed request leaves the card one lesson shorter, since the removal in onDislikeEvent
        // is not undone.
        override fun onFailure(call: Call<RespOfDislikeLessonCommit?>?, e: Throwable?) {
        }
    }

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(
            R.layout.lesson_recommend_cell_layout_old,
            this,
            true
        )
        titleTv = findViewById(R.id.title)
        descTv = findViewById(R.id.description)
        viewAllTv = findViewById(R.id.view_all)
        dividerAll = findViewById(R.id.divider_all)
        recyclerView = findViewById(R.id.list)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        recyclerView.adapter = adapter
        adapter.divider = dividerAll
        // Registration happens on construction, so the owner must call unregisterBus when the card
        // is no longer used.
        BusProvider.register(this)
    }

    fun unregisterBus() {
        BusProvider.unregister(this)
    }

    /**
     * Reacts to a lesson disliked anywhere: if this card shows a lesson with that id, it removes
     * the first such row and asks the server for a replacement; otherwise it does nothing.
     */
    @Subscriber
    private fun onDislikeEvent(event: LessonDislikedEvent) {
        var flag = false
        for (index in adapter.lessons.indices) {
            val lessonInfo = adapter.lessons[index]
            if (lessonInfo.lessonEntity?.lessonId == event.lessonId) {
                // The same index is used for cardData's list, which assumes both lists keep the
                // same order as bind set them.
                adapter.lessons.remove(lessonInfo)
                adapter.cardData?.lessons?.removeAt(index)
                adapter.notifyItemRemoved(index)
                // Rows after the removed one are rebound so their positions and last-row divider
                // update. With 4 lessons and index 1, 3 remain and the range covers indices 1 and
                // 2.
                adapter.notifyItemRangeChanged(index, adapter.lessons.size - index)
                flag = true
                break
            }
        }
        if (!flag) {
            return
        }

        val req = ReqOfDislikeLessonCommit()
        // Built after the removal, so the ids sent are only the lessons still on screen, without
        // the disliked one.
        val showIds = arrayOfNulls<String>(adapter.lessons.size)
        adapter.lessons.forEachIndexed { index, lessonInfo ->
            showIds[index] = lessonInfo.lessonEntity?.lessonId
        }
        req.lessonId = event.lessonId
        req.showLessonIds = showIds
        req.needNewLesson = 1
        req.onlySwitch = 0
        // Captured so the response handler can store which lesson this request replaced.
        val lessonId = event.lessonId
        ApiRequestHelper.enqueue(ApiFactory.getEzClientApi().dislikeLessonCommit(req),
            object : Callback<RespOfDislikeLessonCommit?> {
                override fun onResponse(
                    call: Call<RespOfDislikeLessonCommit?>?,
                    response: SsResponse<RespOfDislikeLessonCommit?>?
                ) {
                    // Set just before delegating, because dislikeCallback reads this field when it
                    // starts.
                    dislikedLessonId = lessonId
                    dislikeCallback.onResponse(call, response)
                }

                override fun onFailure(call: Call<RespOfDislikeLessonCommit?>?, e: Throwable?) {
                    dislikeCallback.onFailure(call, e)
                }
            })
    }

    /**
     * The view-all click opens cardData's schemaUrl through AppRouter; the adapter's lessons are
     * always cleared and refilled, and every row is redrawn.
     */
    fun bind(
        cardData: RecommendCardEntity?,
        impressionHelper: ImpressionHelper?,
        impressionListener: ImpressionGroup?
    ) {
        titleTv.text = cardData?.title
        descTv.text = cardData?.desc
        viewAllTv.text = cardData?.viewAllText
        viewAllTv.setOnClickListener {
            AppRouter.open(context, cardData?.schemaUrl)
        }
        adapter.impressionHelper = impressionHelper
        adapter.impressionListener = impressionListener
        adapter.lessons.clear()
        // adapter.cardData is replaced only when the new card has lessons; an empty or null card
        // keeps whatever entity was bound before.
        if (cardData?.lessons?.isNotEmpty() == true) {
            adapter.lessons.addAll(cardData.lessons!!)
            adapter.cardData = cardData
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds the row list and its dislike flow; the enclosing view sets divider, cardData and the
     * impression fields before rows are bound.
     */
    private class LessonAdapter : RecyclerView.Adapter<LessonAdapter.LessonViewHolder>() {

        /**
         * Separate from cardData's list: bind copies entries into it, and every dislike path edits
         * both.
         */
        val lessons = mutableListOf<LessonInfo>()
        /**
         * The card-level divider below the list; only rows bound at the last position show it.
         */
        var divider: View? = null
        var cardData: RecommendCardEntity? = null
        var impressionHelper: ImpressionHelper? = null
        var impressionListener: ImpressionGroup? = null
        /**
         * Keeps only the most recently started dislike request; each popup confirmation replaces
         * it.
         */
        private var callback: DislikeCallback? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.lesson_recommend_item_old, parent, false)
            return LessonViewHolder(itemView)
        }

        /**
         * Impressions are tracked only when both helper and listener are set. The row's visible
         * parts depend on the reason text, level name, privilegeStatus, lessonType, actionInfo
         * type and isLoading.
         */
        override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
            if (impressionHelper != null && impressionListener != null) {
                impressionHelper?.track(impressionListener!!, lessons[position], holder.itemView as ImpressionView)
            }
            val lessonInfo = lessons[position]
            val lessonEntity = lessonInfo.lessonEntity

            ImageLoader.load(holder.image, lessonEntity?.imageUrl, 6f)
            TagImageLoader.load(holder.typeIcon, lessonInfo.typeIconUrl, 6f)
            holder.reasonTv.text = lessonInfo.reason
            holder.titleTv.text = lessonEntity?.title
            holder.descTv.text = lessonEntity?.description
            holder.levelTv.text = lessonEntity?.levelName
            // publishTime is scaled by 1000 before formatting; a missing entity formats 0.
            holder.dateTv.text = DateFormatter.from(holder.context)
                .format((lessonEntity?.publishTime ?: 0) * 1000)
            // The last row hides its own divider and shows the card divider; any other row hides
            // the card divider again.
            if (position == lessons.size - 1) {
                holder.dividerView.visibility = View.GONE
                divider?.visibility = View.VISIBLE
            } else {
                holder.dividerView.visibility = View.VISIBLE
                divider?.visibility = View.GONE
            }

            // 推荐理由
            if (lessonInfo.reason?.isNotEmpty() == true) {
                holder.reasonTv.visibility = View.VISIBLE
                holder.titleTv.maxLines = 1
                holder.descTv.maxLines = 1
            } else { // 无推荐理由
                holder.reasonTv.visibility = View.GONE
                holder.titleTv.maxLines = 2
                // Width left for text beside the image. On a 1080 px screen with a 300 px image
                // and 68 dp equal to 204 px, the title is measured at 576 px.
                val textWidth = DimensionUtils.screenWidth(holder.context) - holder.image.layoutParams.width -
                        DimensionUtils.dpToPx(holder.context, 68f)
                holder.descTv.maxLines = if (TextLayoutUtils.lineCount(
                        holder.titleTv.text,
                        holder.titleTv,
                        textWidth.toInt()
                    ) >= 2
                ) {
                    1 // title两行时，简介就一行
                } else {
                    2
                }
            }

            if (lessonEntity?.levelName?.isNotEmpty() == true) {
                holder.levelTv.visibility = View.VISIBLE
            } else { // 无难度标签时
                holder.levelTv.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                ImpressionLogger.log(lessons[position].impressionId ?: "")
                CoursePackageNavigator.openLesson(holder.context, lessons, lessons[position])
            }
            holder.durationTv.setOnClickListener {
                ImpressionLogger.log(lessons[position].impressionId ?: "")
                CoursePackageNavigator.openLesson(
                    holder.context, lessons, lessons[position], "discovery"
                )
            }
            // 根据权限状态显示或隐藏时长
            when (lessonEntity?.privilegeStatus) {
                // Status 1 or 2 shows the duration, 0 hides it; other values leave it unchanged
                // here, but the later block sets it for every status.
                2,
                1,
                -> {
                    holder.durationTv.visibility = View.VISIBLE
                }
                0 -> {
                    holder.durationTv.visibility = View.GONE
                }
            }

            // 音视频 icon
            if (lessonEntity?.lessonType == 5) {
                holder.durationTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_linear_video,
                    0,
                    0,
                    0
                )
            } else {
                holder.durationTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_line_yinpin,
                    0,
                    0,
                    0
                )
            }

            // 时长
            when (lessonEntity?.privilegeStatus) {
                // This block runs last, so it decides duration visibility: 1 or 2 shows the
                // duration scaled by 1000, and any other status or a missing entity hides it.
                2,
                1,
                -> {
                    holder.durationTv.visibility = View.VISIBLE
                    holder.durationTv.text =
                        DurationFormatter.format((lessonEntity?.duration ?: 0) * 1000)
                }
                else -> {
                    holder.durationTv.visibility = View.GONE
                }
            }

            // actionInfo 类型为 1 时显示不感兴趣按钮
            if (lessonInfo.actionInfo?.type == 1) {
                // Both the icon and the separate click target dislikeHotBtn follow actionInfo
                // type; only dislikeHotBtn has a click listener here.
                holder.dislikeBtn.visibility = View.VISIBLE
                holder.dislikeHotBtn.visibility = View.VISIBLE
            } else {
                holder.dislikeBtn.visibility = View.GONE
                holder.dislikeHotBtn.visibility = View.GONE
            }

            // Loaded on every bind so a row still waiting on its dislike request spins again when
            // it is rebound.
            val anim = AnimationUtils.loadAnimation(holder.context, R.anim.calendar_loading)
            anim.interpolator = LinearInterpolator()
            // isLoading lives on the LessonInfo, not on the holder, so a recycled holder shows the
            // right icon for the lesson it now binds.
            if (lessonInfo.isLoading) {
                holder.dislikeBtn.setImageDrawable(
                    holder.context.resources.getDrawable(
                    R.drawable.icon_loading
                ))
                holder.dislikeBtn.startAnimation(anim)
            } else {
                holder.dislikeBtn.clearAnimation()
                holder.dislikeBtn.setImageDrawable(
                    holder.context.resources.getDrawable(
                    R.drawable.ic_line_indifferent
                ))
            }

            holder.dislikeHotBtn.setOnClickListener {
                // Popup width is the screen minus 16 dp on each side; at 3 px per dp on a 1080 px
                // screen that is 984 px.
                var windowWidth = DimensionUtils.screenWidth(holder.context)
                windowWidth -= DimensionUtils.dpToPx(holder.context, 16f).toInt() * 2
                val popup = DislikePopup(holder.context, holder.dislikeBtn, windowWidth,
                    object : DislikePopup.DislikeReasonListener {
                        override fun onDislikeReasons(reasons: MutableList<String>?) {
                            val jsonObject = JSONObject()
                            jsonObject.put("lesson_id", lessons[position].lessonId)
                            jsonObject.put("reason", reasons?.toString())
                            AppLogger.logEvent("click_dislike", jsonObject)
                            val req = ReqOfDislikeLessonCommit()
                            val dislikeArray = arrayOfNulls<String?>(reasons?.size ?: 0)
                            reasons?.forEachIndexed { index, s ->
                                dislikeArray[index] = s
                            }

                            // Built before any removal, so the ids sent include the lesson being
                            // disliked.
                            val showArray = arrayOfNulls<String?>(lessons.size)
                            lessons.forEachIndexed { index, lessonInfo ->
                                showArray[index] = lessonInfo.lessonEntity?.lessonId
                            }

                            req.lessonId = lessons[position].lessonId
                            req.dislikeReasons = dislikeArray
                            req.showLessonIds = showArray
                            req.needNewLesson = 1
                            req.onlySwitch = 0

                            // 设置 loading 状态
                            holder.dislikeBtn.setImageDrawable(
                                holder.context.resources.getDrawable(R.drawable.icon_loading)
                            )
                            holder.dislikeBtn.startAnimation(anim)
                            // Set after the spinner starts so that any rebind before the response
                            // keeps the loading icon.
                            lessons[position].isLoading = true

                            // The callback is built from this row's holder and position; it takes
                            // the LessonInfo at that position as the lesson to replace.
                            callback = DislikeCallback(holder, this@LessonAdapter, cardData, position)
                            ApiRequestHelper.enqueue(ApiFactory.getEzClientApi().dislikeLessonCommit(req), callback!!)
                        }
                    })
                popup.show(lessons[position].actionInfo)
            }
        }

        override fun getItemCount(): Int {
            return lessons.size
        }

        /**
         * Looks up every child view once, when the holder is created; onBindViewHolder only sets
         * values on these references.
         */
        class LessonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val context = view.context
            val dislikeHotBtn = view.findViewById<View>(R.id.dislike_hot_btn)
            val image: SimpleDraweeView = view.findViewById(R.id.lesson_image)
            val typeIcon: SimpleDraweeView = view.findViewById(R.id.type_icon)
            val durationTv: TextView = view.findViewById(R.id.duration)
            val reasonTv: TextView = view.findViewById(R.id.recommend_lesson_reason)
            val titleTv: TextView = view.findViewById(R.id.lesson_title)
            val descTv: TextView = view.findViewById(R.id.lesson_desc)
            val levelTv: TextView = view.findViewById(R.id.lesson_level)
            val dateTv: TextView = view.findViewById(R.id.date)
            val dislikeBtn: ImageView = view.findViewById(R.id.dislike)
            val dividerView: View = view.findViewById(R.id.divider)
        }

        /**
         * Handles one dislike request made from the popup. On failure it shows a toast and
         * restores the idle icon; on success it replaces the lesson in the adapter, in cardData
         * and in the cached discovery page, then notifies other cards.
         */
        private class DislikeCallback(
            private val holder: LessonViewHolder,
            private val adapter: LessonAdapter,
            private val cardData: RecommendCardEntity?,
            private val position: Int
        ) : Callback<RespOfDislikeLessonCommit?> {

            private val lessons = adapter.lessons
            /**
             * Taken at construction, so later shifts in the list do not change which lesson this
             * callback replaces.
             */
            private val dislikedItem = lessons[position]

            override fun onFailure(call: Call<RespOfDislikeLessonCommit?>?, e: Throwable?) {
                ToastUtils.show(holder.context, e.toMessage())

                dislikedItem.isLoading = false
                holder.dislikeBtn.clearAnimation()
                holder.dislikeBtn.setImageDrawable(holder.context.resources.getDrawable(
                    R.drawable.ic_line_indifferent
                ))
            }

            override fun onResponse(
                call: Call<RespOfDislikeLessonCommit?>?,
                response: SsResponse<RespOfDislikeLessonCommit?>?,
            ) {
                // Cleared before the lookup so the object is no longer loading even if it is no
                // longer in the list.
                dislikedItem.isLoading = false
                // The lesson is looked up again, since rows may have moved since the tap.
                val index = lessons.indexOfFirst { it === dislikedItem }
                val dislikedLessonId = dislikedItem.lessonEntity?.lessonId ?: ""
                val newLesson = CampDataConverter.convert(response?.body()?.lessonCell)
                // For example, with 4 lessons and index 1: removal leaves 3, the append makes
                // 4, and the range change covers indices 1 to 3.
                if (index >= 0) {
                    this.lessons.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    this.lessons.add(newLesson)
                    adapter.notifyItemInserted(this.lessons.size - 1)
                    adapter.notifyItemRangeChanged(index, this.lessons.size - index) // 局部刷新
                }
                // The replacement is appended to cardData only when the disliked lesson was found
                // there, so the entity's lesson count stays the same.
                if (cardData?.lessons?.remove(dislikedItem) == true) {
                    cardData?.lessons?.add(newLesson)
                }
                holder.dislikeBtn.clearAnimation()
                holder.dislikeBtn.setImageDrawable(
                    holder.context.resources.getDrawable(
                        R.drawable.ic_line_indifferent
                    )
                )
                // Other registered cards showing this id remove it and request their own
                // replacement. Since this card removed the lesson above, its own handler finds no
                // match unless that id also appears in another row.
                BusProvider.post(LessonDislikedEvent(dislikedLessonId))
                NetCacheManager.updateRecommendListCache(dislikedLessonId)
                // 在首页缓存中用新课时替换被不感兴趣的课时
                NetCacheManager.updateCache("discovery_page", "",
                    RespOfExplore(),
                    object : NetCacheManager.UpdateListener {
                        override fun onUpdate(data: MessageNano?) {
                            replaceLesson(data as RespOfExplore?)
                        }

                        private fun replaceLesson(bean: RespOfExplore?) {
                            bean?.data?.cellList?.let {
                                for (cell in it) {
                                    cell.recommendCell?.lessonCells?.let {
                                        for (lesson in it) {
                                            // Matches by the id taken before the swap; only the
                                            // first matching lesson cell across all cells is
                                            // replaced, then the scan returns.
                                            if (lesson.lessonMeta?.lessonId == dislikedLessonId) {
                                                val list = cell.recommendCell?.lessonCells?.toMutableList()
                                                list?.remove(lesson)
                                                list?.add(response?.body()?.lessonCell)
                                                cell.recommendCell?.lessonCells = list?.toTypedArray()
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
            }

        }
    }

}
