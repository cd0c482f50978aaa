/*
 * Shows one recommendation card, either as a bare title or as a vertical list of lesson rows, and
 * lets the user dislike badged lessons. A dislike sent from a row goes through
 * AdapterDislikeCallback. That callback swaps the lesson for the server's replacement in the
 * adapter list and in the section, patches the cached discovery page, and posts a
 * LessonDislikedEvent on the bus. Every registered RecommendCardView receives that event in
 * onDislikeEvent. A card that still shows the lesson removes it and sends its own request, whose
 * reply goes through the shared callback field. The view registers on the bus while it inflates,
 * so its owner must call unregisterBus when it is done with it.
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
import com.bytedance.article.common.impression.ImpressionTarget
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.UIUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.google.protobuf.nano.MessageNano
import com.renrazo.base.SchemaHandler
import com.renrazo.base.cache.NetCacheConstants
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.widget.dislike.Dialog
import com.renrazo.doraemon.utility.DurationFormatter
import com.renrazo.doraemon.utility.TextLayoutUtils
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.impression.ImpressionLogger
import com.renrazo.impression.ImpressionManager
import com.renrazo.dravovik.R
import com.renrazo.dravovik.event.LessonDislikedEvent
import com.renrazo.dravovik.entities.CardSection
import com.renrazo.dravovik.entities.CommentConverter
import com.renrazo.dravovik.entities.LessonItem
import com.renrazo.dravovik.model.nano.ReqOfDislikeLessonCommit
import com.renrazo.dravovik.model.nano.RespOfDislikeLessonCommit
import com.renrazo.dravovik.model.nano.RespOfExplore
import com.renrazo.network.NetworkException
import com.renrazo.network.NetworkExecutor
import com.renrazo.base.cache.NetCacheManager
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.widget.ExpandRecyclerView
import com.ss.android.common.event.EventLogger
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

class RecommendCardView : LinearLayout {

    /**
     * Both title views get the same text. bindData shows titleOutTv only for title-only sections
     * and shows titleInnerView otherwise.
     */
    private lateinit var titleOutTv: TextView
    private lateinit var titleTv: TextView
    private lateinit var titleInnerView: View
    private lateinit var viewAllTv: TextView
    private lateinit var recyclerView: ExpandRecyclerView
    private lateinit var contentLayout: LinearLayout
    /**
     * Created once per view and reused by every bindData call, which clears and refills its
     * lessons list.
     */
    var adapter = RecommendCardAdapter()
    /**
     * Lesson id of the event-driven dislike request whose reply is being handled. Each request
     * sets it just before the shared `callback` reads it for patching the cache.
     */
    var pendingLessonId = ""

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once
     * whichever is used.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated children are added to this LinearLayout and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.gx, this, true)
        titleOutTv = findViewById(R.id.am4)
        titleTv = findViewById(R.id.title)
        titleInnerView = findViewById(R.id.am2)
        contentLayout = findViewById(R.id.nj)
        viewAllTv = findViewById(R.id.at3)
        recyclerView = findViewById(R.id.a0g)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // From here on this view receives every LessonDislikedEvent posted on the bus, including
        // those posted by its own adapter. unregisterBus is the only shown call that undoes this.
        BusProvider.register(this)
    }

    fun unregisterBus(){
        BusProvider.unregister(this)
    }

    /**
     * A null section leaves the texts null and takes the list branch, because titleOnly is not
     * true. The result is a visible list with zero rows.
     */
    fun bindData(section: CardSection?, impressionTracker: ImpressionManager?, impressionContext: ImpressionTarget?) {
        titleOutTv.text = section?.title
        titleTv.text = section?.title
        viewAllTv.text = section?.viewAllText
        // The listener is replaced on every bind, so it always opens the schema of the section
        // passed most recently.
        viewAllTv.setOnClickListener {
            SchemaHandler.openSchema(context, section?.viewAllSchema)
        }
        // The margin is changed on the existing params object rather than on a new one.
        val params = contentLayout.layoutParams as MarginLayoutParams
        if (section?.titleOnly == true) {
            params.topMargin = 0
            titleInnerView.setVisibility(View.GONE)
            titleOutTv.setVisibility(View.VISIBLE)
            recyclerView.setVisibility(View.GONE)
        } else {
            // 16 dp converted to pixels by toPx.
            params.topMargin = 16.toPx()
            titleInnerView.setVisibility(View.VISIBLE)
            titleOutTv.setVisibility(View.GONE)
            recyclerView.setVisibility(View.VISIBLE)
            adapter.impressionTracker = impressionTracker
            adapter.impressionContext = impressionContext
            // Clearing first keeps a rebound card from showing the previous section's rows. If the
            // new list is null or empty, cardData is left untouched and still points at the
            // earlier section.
            adapter.lessons.clear()
            section?.lessons?.let { lessonList ->
                if (lessonList.isNotEmpty()) {
                    // adapter.lessons receives copies of the references, in a list separate from
                    // section.lessons. Both lists are kept in the same order by the dislike paths,
                    // which append replacements to both.
                    adapter.lessons.addAll(lessonList)
                    adapter.cardData = section
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Binds LessonItem rows from its own lessons list. Each row's dislike control starts a request
     * that is handled by AdapterDislikeCallback.
     */
    class RecommendCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var impressionTracker: ImpressionManager? = null
        var impressionContext: ImpressionTarget? = null
        var cardData: CardSection? = null
        /**
         * Holds only the callback of the most recent dislike; each new dislike overwrites it.
         */
        var dislikeCallback: AdapterDislikeCallback? = null

        val lessons: MutableList<LessonItem> = mutableListOf()

        /**
         * Looks up each child view once, when the row is created, so bindItem can reuse the
         * references.
         */
        class LessonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val context: Context = view.context
            val dislikeHotView: View = view.findViewById<View>(R.id.nm)
            val lessonImage: EZImageView = view.findViewById<EZImageView>(R.id.yp)
            val labelImage: EZImageView = view.findViewById<EZImageView>(R.id.aqj)
            val durationTv: TextView = view.findViewById(R.id.o9)
            val reasonTv: TextView = view.findViewById(R.id.aar)
            val lessonTitleTv: TextView = view.findViewById(R.id.z5)
            val lessonDescTv: TextView = view.findViewById(R.id.yj)
            val levelTv: TextView = view.findViewById(R.id.yr)
            val dislikeIv: ImageView = view.findViewById(R.id.nk)
        }

        /**
         * `position` is the row index when the dislike was sent. The response looks the lesson up
         * again, since rows may have moved by then.
         */
        class AdapterDislikeCallback(val holder: LessonViewHolder, val adapter: RecommendCardAdapter, val cardData: CardSection?, val position: Int) : Callback<RespOfDislikeLessonCommit> {

            /**
             * A reference to the adapter's live list, so onResponse sees any change made while the
             * request was pending.
             */
            private val lessons = adapter.lessons
            /**
             * The item is captured when the request is sent, so the reply can still find that
             * exact object if its index changes.
             */
            private val dislikedItem = lessons[position]

            /**
             * On failure the row stays in place; only the loading flag and the idle icon on this
             * holder are restored.
             */
            override fun onFailure(call: Call<RespOfDislikeLessonCommit>?, t: Throwable?) {
                ToastUtils.showToast(holder.context, NetworkException.errorMsg(t))
                dislikedItem.loading = false
                holder.dislikeIv.clearAnimation()
                holder.dislikeIv.setImageDrawable(holder.context.resources.getDrawable(R.drawable.sz))
            }

            override fun onResponse(call: Call<RespOfDislikeLessonCommit>?, response: SsResponse<RespOfDislikeLessonCommit>?) {
                dislikedItem.loading = false
                // Uses identity rather than equality. The result is -1 if the object has left the
                // list, for example after bindData refilled it.
                val index = lessons.indexOfFirst { it === dislikedItem }
                val lessonId = dislikedItem.lesson?.lessonId ?: ""
                val lessonCell = response?.body()?.lessonCell
                val lessonItem = CommentConverter.toLessonItem(lessonCell)
                // Swap the disliked lesson for the replacement returned by the server
                if (index >= 0) {
                    // Example: rows [A,B,C] with B disliked at index 1. Removal gives [A,C],
                    // appending N gives [A,C,N] inserted at 2, and the range change rebinds
                    // indexes 1 and 2. The later rows are rebound so that their click listeners
                    // capture their new positions.
                    lessons.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    lessons.add(lessonItem)
                    adapter.notifyItemInserted(lessons.size - 1)
                    adapter.notifyItemRangeChanged(index, lessons.size - index)
                }
                // The replacement goes into the section only if the disliked item was there, and
                // it is also appended at the end.
                if (cardData?.lessons?.remove(dislikedItem) == true) {
                    cardData?.lessons?.add(lessonItem)
                }
                holder.dislikeIv.clearAnimation()
                holder.dislikeIv.setImageDrawable(holder.context.resources.getDrawable(R.drawable.sz))
                // If this view gets its own event, onDislikeEvent finds no row with that id,
                // because the swap above already happened. No second request is sent.
                BusProvider.post(LessonDislikedEvent(lessonId))
                NetCacheConstants.updateRecommendListCache(lessonId)
                // The listener's onUpdate receives the cached message and edits it in place, using
                // the lessonId and response captured here.
                NetCacheManager.updateCache("discovery_page", "", RespOfExplore(), ExploreCacheUpdater(lessonId, response))
            }

            // Replaces the disliked lesson in the cached discovery page with the new one
            class ExploreCacheUpdater(val lessonId: String, val response: SsResponse<RespOfDislikeLessonCommit>?) : NetCacheManager.UpdateListener {

                /**
                 * A null message casts to null, and removeDislikedLesson then returns at once.
                 */
                override fun onUpdate(t: MessageNano?) {
                    removeDislikedLesson(t as RespOfExplore?)
                }

                fun removeDislikedLesson(exploreResponse: RespOfExplore?) {
                    // Only the first matching lesson cell is replaced. The early return stops the
                    // scan, and the replacement goes at the end of that cell's array.
                    val cellList = exploreResponse?.data?.cellList ?: return
                    for (cell in cellList) {
                        val recommendCell = cell.recommendCell ?: continue
                        val lessonCells = recommendCell.lessonCells ?: continue
                        for (lessonCell in lessonCells) {
                            if (lessonCell.lessonMeta?.lessonId == lessonId) {
                                // An array has a fixed length, so it is copied to a list, edited,
                                // and written back as a new array. The loop keeps walking the old
                                // array until the return ends it.
                                val lessonCellList = cell.recommendCell?.lessonCells?.toMutableList()
                                lessonCellList?.remove(lessonCell)
                                lessonCellList?.add(response?.body()?.lessonCell)
                                cell.recommendCell?.lessonCells = lessonCellList?.toTypedArray()
                                return
                            }
                        }
                    }
                }

            }

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever builds LessonViewHolder.
            bindItem(holder as LessonViewHolder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return inflateItem(parent, viewType)
        }

        /**
         * viewType is ignored; every row uses the same layout.
         */
        fun inflateItem(parent: ViewGroup, viewType: Int): LessonViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gy, parent, false)
            return LessonViewHolder(itemView)
        }

        fun bindItem(holder: LessonViewHolder, position: Int) {
            // An impression is bound only when bindData has supplied both the tracker and the
            // context.
            if (impressionTracker != null && impressionContext != null) {
                impressionTracker?.bindImpression(impressionContext!!, lessons[position], holder.itemView as ImpressionView)
            }
            ImageLoaderUtils.loadRoundImage(holder.lessonImage, lessons[position].lesson?.imageUrl,
                    roundingRadius = 16.toFloat())
            ImageLoaderUtils.updateLabelIconLeftTopRound(holder.labelImage, lessons[position].labelUrl,
                    roundingRadius = 16.toFloat())
            holder.reasonTv.text = lessons[position].reason
            holder.lessonTitleTv.text = lessons[position].lesson?.title
            holder.lessonDescTv.text = lessons[position].lesson?.description
            val screenWidth = UIUtils.getScreenWidth(holder.context)
            // Width left for the title equals the screen width, minus the image width, minus 114
            // dp. Example: on a 1080 px screen at density 3 with a 300 px image, 1080 - 300 - 342
            // = 438 px.
            val availableWidth = (screenWidth - holder.lessonImage.layoutParams.width - UIUtils.dip2Px(holder.context, 114f) * 1)
            val maxLines = TextLayoutUtils.calcMaxLines(holder.lessonTitleTv.text, holder.lessonTitleTv, availableWidth.toInt())
            // A title that needs two or more lines limits the description to one line; a shorter
            // title gives it two lines.
            holder.lessonDescTv.maxLines = if (maxLines >= 2) 1 else 2
            holder.levelTv.text = lessons[position].lesson?.levelName

            // The reason and level labels are hidden when their text is null or empty.
            if (lessons[position].reason.isNullOrEmpty().not()) {
                holder.reasonTv.visibility = View.VISIBLE
            } else {
                holder.reasonTv.visibility = View.GONE
            }

            if (lessons[position].lesson?.levelName.isNullOrEmpty().not()) {
                holder.levelTv.visibility = View.VISIBLE
            } else {
                holder.levelTv.visibility = View.GONE
            }


            // Both listeners read lessons[position] at click time, using the position from the
            // latest bind of this row.
            holder.itemView.setOnClickListener {
                ImpressionLogger.logClick(lessons[position].schemaUrl ?: "")
                // The whole list is passed along with the tapped item.
                LessonRouter.openLesson(holder.context, lessons, lessons[position])
            }

            holder.durationTv.setOnClickListener {
                ImpressionLogger.logClick(lessons[position].schemaUrl ?: "")
                LessonRouter.openLesson(holder.context, lessons, lessons[position], "discovery")
            }
            // This block and the one below both set visibility. The final result is visible for
            // privilegeStatus 1 or 2 and gone for any other value, including null.
            when (lessons[position].lesson?.privilegeStatus) {
                2, 1 -> {
                    holder.durationTv.visibility = View.VISIBLE
                }
                0 -> {
                    holder.durationTv.visibility = View.GONE
                }
            }

            holder.durationTv.let {
                // lessonType 5 selects a different left icon from all other types.
                if (lessons[position].lesson?.lessonType == 5) {
                    holder.durationTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tq, 0, 0, 0)
                } else {
                    holder.durationTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t2, 0, 0, 0)
                }
                when (lessons[position].lesson?.privilegeStatus) {
                    2, 1 -> {
                        it.visibility = View.VISIBLE
                        // Duration is multiplied by 1000 before formatting, so 90 becomes 90000; a
                        // missing duration formats as 0.
                        it.text = DurationFormatter.format((lessons[position].lesson?.duration ?: 0L) * 1000)
                    }
                    else -> {
                        holder.durationTv.visibility = View.GONE
                    }
                }
            }

            // The dislike icon and its touch area are shown only when the badge type is 1.
            if(lessons[position].badge?.type == 1) {
                holder.dislikeIv.visibility = View.VISIBLE
                holder.dislikeHotView.visibility = View.VISIBLE
            } else {
                holder.dislikeIv.visibility = View.GONE
                holder.dislikeHotView.visibility = View.GONE
            }
            val rotateAnimation = AnimationUtils.loadAnimation(holder.context, R.anim.m)
            val linearInterpolator = LinearInterpolator()
            rotateAnimation.setInterpolator(linearInterpolator)
            // The loading flag lives on the item, so a row that is rebound or recycled during a
            // request still shows the spinner.
            if (lessons[position].loading) {
                holder.dislikeIv.setImageDrawable(holder.context.resources.getDrawable(R.drawable.a3_))
                holder.dislikeIv.startAnimation(rotateAnimation)
            } else {
                holder.dislikeIv.clearAnimation()
                holder.dislikeIv.setImageDrawable(holder.context.resources.getDrawable(R.drawable.sz))

            }
            holder.dislikeHotView.setOnClickListener {
                // Dialog width equals the screen width minus 16 dp on each side. For example, 1080
                // px at density 3 gives 1080 - 96 = 984 px.
                val showWidth = UIUtils.getScreenWidth(holder.context) - UIUtils.dip2Px(holder.context, 16f).toInt() * 2
                Dialog(holder.context, holder.dislikeIv, showWidth, object : Dialog.OnDislikeListener {
                    override fun onDislike(reasons: MutableList<String>?) {
                        val eventJson = JSONObject()
                        // The event logs the item's id. showLessonIds below uses the nested
                        // lesson.lessonId of every row.
                        eventJson.put("lesson_id", lessons[position].id)
                        eventJson.put("reason", reasons?.toString())
                        EventLogger.onEvent("click_dislike", eventJson)
                        val request = ReqOfDislikeLessonCommit()
                        // When reasons is null, an empty array is sent.
                        request.dislikeReasons = reasons?.toTypedArray() ?: arrayOf()
                        // Snapshot of every shown lesson id in row order, including the one being
                        // disliked.
                        val showLessonIdList = arrayOfNulls<String>(lessons.size)
                        lessons.forEachIndexed { index, it ->
                            showLessonIdList[index] = it.lesson?.lessonId
                        }
                        request.lessonId = lessons[position].id
                        request.showLessonIds = showLessonIdList
                        // The reply handler reads lessonCell from the response as the replacement
                        // row.
                        request.needNewLesson = 1
                        request.onlySwitch = 0
                        holder.dislikeIv.setImageDrawable(holder.context.resources.getDrawable(R.drawable.a3_))
                        holder.dislikeIv.startAnimation(rotateAnimation)
                        // The flag is set before sending so a rebind during the request keeps the
                        // spinner.
                        lessons[position].loading = true
                        // The position is read now; the callback keeps the item at that index.
                        dislikeCallback = AdapterDislikeCallback(holder, this@RecommendCardAdapter, cardData, position)
                        NetworkExecutor.execute(ApiFactory.getEzClientApi().dislikeLessonCommit(request), dislikeCallback!!)
                    }
                }).show(lessons[position].badge)
            }
        }

        override fun getItemCount(): Int {
            return lessons.size
        }

    }

    /**
     * Reply handler for dislikes forwarded by the bus. onDislikeEvent already removed and
     * notified the lesson, so notifyDataSetChanged here covers the appended replacement.
     */
    private val callback = object : Callback<RespOfDislikeLessonCommit> {
        // Handles replies to requests sent by onDislikeEvent, which has already removed the
        // disliked row.
        override fun onResponse(call: Call<RespOfDislikeLessonCommit>?, response: SsResponse<RespOfDislikeLessonCommit>?) {
            // The id is copied into a local so the cache listener below keeps this value even if a
            // later event changes pendingLessonId.
            val requestLessonId = pendingLessonId
            val lessonCell = response?.body()?.lessonCell
            val lessonItem = CommentConverter.toLessonItem(lessonCell)
            // This append is not notified on its own; notifyDataSetChanged below covers it.
            adapter.lessons.add(lessonItem)
            adapter.cardData?.lessons?.add(lessonItem)
            adapter.notifyDataSetChanged()
            // Performs the same cache patch as ExploreCacheUpdater, but with the lesson id
            // captured above.
            NetCacheManager.updateCache("discovery_page", "", RespOfExplore(), object : NetCacheManager.UpdateListener {
                override fun onUpdate(t: MessageNano?) {
                    removeDislikedLesson(t as RespOfExplore?)
                }

                fun removeDislikedLesson(exploreResponse: RespOfExplore?) {
                    val cellList = exploreResponse?.data?.cellList ?: return
                    val lessonId = requestLessonId
                    for (cell in cellList) {
                        val recommendCell = cell.recommendCell ?: continue
                        val lessonCells = recommendCell.lessonCells ?: continue
                        for (lessonCell in lessonCells) {
                            if (lessonCell.lessonMeta?.lessonId == lessonId) {
                                val lessonCellList = cell.recommendCell?.lessonCells?.toMutableList()
                                lessonCellList?.remove(lessonCell)
                                lessonCellList?.add(response?.body()?.lessonCell)
                                cell.recommendCell?.lessonCells = lessonCellList?.toTypedArray()
                                return
                            }
                        }
                    }

                }
            })
        }

        // Failure does nothing. The row removed in onDislikeEvent stays removed, and no
        // replacement is appended.
        override fun onFailure(call: Call<RespOfDislikeLessonCommit>?, t: Throwable?) {

        }

    }

    /**
     * Runs for events posted by any adapter, whether in this card or in another registered card.
     */
    @Subscriber
    private fun onDislikeEvent(t: LessonDislikedEvent) {
        var needRemote = false
        // The index from adapter.lessons is reused on cardData.lessons, which relies on both lists
        // sharing the same order. The break stops iterating right after the list is modified.
        for ((index, lessonItem) in adapter.lessons.withIndex()) {
            if (lessonItem.lesson?.lessonId == t.lessonId) {
                adapter.lessons.remove(lessonItem)
                adapter.cardData?.lessons?.removeAt(index)
                adapter.notifyItemRemoved(index)
                needRemote = true
                break
            }
        }

        // When no row matches, no request is sent. This is the case for the card whose own dislike
        // posted the event.
        if(!needRemote) return

        val request = ReqOfDislikeLessonCommit()
        // The removed lesson is no longer in the list, so unlike the adapter path it is absent
        // from showLessonIds.
        val showLessonIdArr = adapter.lessons.map { it.lesson?.lessonId }.toTypedArray()
        request.lessonId = t.lessonId
        request.showLessonIds = showLessonIdArr
        request.needNewLesson = 1
        request.onlySwitch = 0
        val requestLessonId = t.lessonId
        pendingLessonId = requestLessonId
        val call = ApiFactory.getEzClientApi().dislikeLessonCommit(request)
        NetworkExecutor.execute(call, object : Callback<RespOfDislikeLessonCommit> {
            override fun onResponse(call: Call<RespOfDislikeLessonCommit>?, response: SsResponse<RespOfDislikeLessonCommit>?) {
                // pendingLessonId is set again here so it holds this request's id right before the
                // shared callback reads it. Another event could have changed it while this request
                // was pending.
                pendingLessonId = requestLessonId
                callback.onResponse(call, response)
            }

            override fun onFailure(call: Call<RespOfDislikeLessonCommit>?, t: Throwable?) {
                callback.onFailure(call, t)
            }
        })
    }

}
