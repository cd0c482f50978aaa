/*
 * Adapts a list of DiscoveryItem entries to a RecyclerView discovery feed. It registers one layout
 * per numeric item type, and convert passes each row through bindItem to a binder for that type.
 * Several binders keep a view helper in the row's tag, creating and initializing it on first bind
 * and reusing it when the row is recycled; other binders cast the row view itself to a custom
 * view. Most binders pass the impression manager and host on to their sub-views. The last bound FM
 * cell and recommend card are remembered so that onDetach can release them, and updateLoadMore
 * turns paging on or off from the current data.
 */
package com.renrazo.dravovik.discovery

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.article.common.impression.ImpressionItem
import com.bytedance.article.common.impression.ImpressionTarget
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.ArchNavigator
import com.renrazo.base.arch.EventLogger
import com.renrazo.base.utils.FeedEventLogger
import com.renrazo.base.utils.IntentResolver
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.impression.ImpressionLogger
import com.renrazo.impression.ImpressionManager
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.entities.DiscoveryItem
import com.ss.android.common.event.AppEventReporter
import java.io.Serializable

/**
 * Implements both click listener interfaces and registers itself in init, so row taps reach
 * onItemClick and child taps reach onItemChildClick.
 */
class DiscoveryAdapter(data: MutableList<DiscoveryItem>?, private val impressionHelper: ImpressionManager?, private val impressionHost: ImpressionTarget?, private val fragment: FeedFragment) : BaseMultiItemQuickAdapter<DiscoveryItem, BaseViewHolder>(data), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Holds only the most recently bound FM cell; each new bind replaces it, so onDetach recycles
     * just this one.
     */
    private var fmCellView: FMCellView? = null
    /**
     * Like fmCellView, this tracks only the last bound recommend card, whose bus onDetach
     * unregisters.
     */
    private var recommendCardView: RecommendCardView? = null
    /**
     * Exposed as a plain Java field; it is created in init and updated by updateLoadMore and
     * onDetach.
     */
    @JvmField
    var loadState: LoadMoreState? = null

    init {
        onItemClickListener = this
        onItemChildClickListener = this

        // Types 5, 18 and 20 share one layout, but the view pool is still split by type, so each
        // tag helper only meets rows of its own type.
        addItemType(10, R.layout.bt)
        addItemType(11, R.layout.e9)
        addItemType(12, R.layout.h4)
        addItemType(100, R.layout.ek)
        addItemType(5, R.layout.ej)
        addItemType(8, R.layout.kl)
        addItemType(17, R.layout.c2)
        addItemType(18, R.layout.ej)
        addItemType(19, R.layout.em)
        addItemType(1, R.layout.mq)
        addItemType(6, R.layout.di)
        addItemType(20, R.layout.ej)
        // Any unregistered type inflates this layout, and bindItem has no branch for it, so such
        // rows stay unbound.
        setDefaultViewTypeLayout(R.layout.cw)
        loadState = LoadMoreState(this)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: DiscoveryItem) {
        bindItem(baseViewHolder, item)
    }

    /**
     * Dispatches on the same itemType codes that init registers; an unmatched type does nothing.
     */
    protected fun bindItem(holder: BaseViewHolder, item: DiscoveryItem) {
        when (item.itemType) {
            10 -> bindCombinedCell(holder, item)
            11 -> bindFMCell(holder, item)
            12 -> bindLessonSeries(holder, item)
            100 -> bindSectionTitle(holder, item)
            5 -> bindHotLesson(holder, item)
            8 -> bindRecommendCard(holder, item)
            17 -> bindLessonSeriesCard(holder, item)
            18 -> bindTagGroup(holder, item)
            19 -> bindHotLessonFreeLimit(holder, item)
            1 -> bindRecommendLesson(holder, item, data)
            6 -> bindIconCell(holder, item)
            20 -> bindSpecialCourse(holder, item)
        }
    }

    private fun bindSpecialCourse(holder: BaseViewHolder, item: DiscoveryItem) {
        // With no special course the row is neither bound nor logged.
        val spec = item.specialCourse ?: return
        // The tag caches the helper on a recycled row, so initViews runs once per view; a fresh
        // row gets a new helper, which is stored in the tag before binding.
        if (holder.itemView.tag is SpecialCourseView) {
            (holder.itemView.tag as SpecialCourseView).bind(spec)
        } else {
            val specialCourseView = SpecialCourseView()
            specialCourseView.initViews(holder.itemView)
            holder.itemView.tag = specialCourseView
            specialCourseView.bind(spec)
        }
        // Logged on every bind, with no logged flag involved, using the first entry's extra; an
        // empty list skips the log.
        if (spec.items.isNotEmpty()) {
            EventLogger.logEvent("", "feed", "card", spec.items[0].logExtra)
        }
    }

    private fun bindIconCell(holder: BaseViewHolder, iterm: DiscoveryItem) {
        val iconCell = iterm.iconCell ?: return
        // A zero width would divide by zero in the ratio and height below, so such cells are
        // skipped entirely.
        if (iconCell.width == 0L) {
            return;
        }
        var imageView :EZImageView = holder.getView<View>(R.id.t9) as EZImageView;

        // The image spans the screen width minus 32 dp, converted to pixels.
        val imageWidth = UIUtils.getScreenWidth(mContext) - 32.toPx();

        imageView.setAspectRatio(iconCell.height.toFloat() / iconCell.width)
        // Keeps the source aspect ratio: a 1000 by 250 icon on a 1048 px wide image gives 250 *
        // 1048 / 1000 = 262 px.
        val imageHeight = iconCell.height * imageWidth / iconCell.width
        val params = imageView.layoutParams
        params.width = imageWidth
        params.height = imageHeight.toInt()
        ImageLoaderUtils.loadImage(imageView, iconCell.iconUrl, width = imageWidth, height = params.height);

        // The click listener is set on every bind, while the feed log below fires once per item
        // because logged is then set.
        holder.itemView.setOnClickListener(IconClickListener(iconCell));
        if (iterm.logged) {
            return;
        }
        FeedEventLogger.logEvent(iconCell.content, "feed", iconCell.schema, iconCell.actionType)
        iterm.logged = true;
    }

    private fun bindRecommendLesson(
        holder: BaseViewHolder,
        item: DiscoveryItem,
        data: MutableList<DiscoveryItem>?
    ) {
        // Only rows inflated as DiscoveryRecommendLessonItem are bound; any other row is left as
        // it is.
        if ((holder.itemView is DiscoveryRecommendLessonItem)) {
            if ((data == null || item.lessonItem == null)) {
                return
            }
            if (holder.itemView is ImpressionView) {
                // Impressions are bound only when both the manager and the host were supplied; the
                // lesson item is cast to ImpressionItem for this.
                if (impressionHost != null && impressionHelper != null) {
                    impressionHelper!!.bindImpression(
                        impressionHost!!,
                        item.lessonItem!! as ImpressionItem,
                        holder.itemView as ImpressionView
                    )
                }
            }

            (holder.itemView as DiscoveryRecommendLessonItem).bind(this, holder, item, data);

        }
    }

    private fun bindHotLessonFreeLimit(holder: BaseViewHolder, item: DiscoveryItem) {
        // The cast assumes the type 19 layout root is a HotLessonFreeLimitView; freeLimit is
        // passed through even if it is null.
        val limitView = holder.itemView as HotLessonFreeLimitView
        limitView.bindData(item.freeLimit, impressionHelper, impressionHost)
    }

    private fun bindTagGroup(holder: BaseViewHolder, item: DiscoveryItem) {
        if (item.recommendEntity == null) {
            return
        }

        // Same tag caching as bindSpecialCourse: on a reused row a missing lessons list skips the
        // bind and leaves the earlier contents, while a new row still gets its helper created and
        // cached.
        if (holder.itemView.tag is RecommendGroupHolder) {
            val tagItem = item.recommendEntity
            if ((tagItem == null || tagItem.lessons == null)) {
                return
            }
            (holder.itemView.tag as RecommendGroupHolder).bind(tagItem)
        } else {
            val holderObj = RecommendGroupHolder(impressionHelper, impressionHost)
            holderObj.initViews(holder.itemView)
            holder.itemView.tag = holderObj
            val seriesItem = item.recommendEntity
            if (seriesItem != null && seriesItem.lessons != null)
                holderObj.bind(seriesItem)
        }
    }

    /**
     * Follows the bindTagGroup pattern, with LessonCardView as the cached helper.
     */
    private fun bindLessonSeriesCard(holder: BaseViewHolder, item: DiscoveryItem) {

        if (item.lessonSeriesCard == null) {
            return
        }
        if (holder.itemView.tag is LessonCardView) {
            val seriesItem = item.lessonSeriesCard
            if (seriesItem == null || seriesItem.lessons == null) {
                return
            }
            (holder.itemView.tag as LessonCardView).bind(seriesItem)

        } else {
            val holderObj = LessonCardView(impressionHelper, impressionHost)
            holderObj.initViews(holder.itemView)
            holder.itemView.tag = holderObj
            val seriesItem = item.lessonSeriesCard
            if (seriesItem != null && seriesItem.lessons != null) {
                holderObj.bind(seriesItem)
            }
        }
    }

    /**
     * Follows the bindTagGroup pattern, with HotLessonView as the cached helper.
     */
    private fun bindHotLesson(holder: BaseViewHolder, item: DiscoveryItem) {

        if (item.hotLesson == null) {
            return
        }
        if (holder.itemView.tag is HotLessonView) {
            val seriesItem = item.hotLesson
            if (seriesItem == null || seriesItem.lessons == null) {
                return
            }
            (holder.itemView.tag as HotLessonView).bind(seriesItem)

        } else {
            val holderObj = HotLessonView(impressionHelper, impressionHost)
            holderObj.initViews(holder.itemView)
            holder.itemView.tag = holderObj
            val seriesItem = item.hotLesson
            if (seriesItem != null && seriesItem.lessons != null) {
                holderObj.bind(seriesItem)
            }
        }
    }

    private fun bindRecommendCard(holder: BaseViewHolder, item: DiscoveryItem) {
        // Overwrites the field with the current row so that onDetach can unregister its bus.
        recommendCardView = holder.itemView as RecommendCardView
        recommendCardView!!.bindData(item.cardSection, impressionHelper, impressionHost)
    }



    private fun bindCombinedCell(holder: BaseViewHolder, item: DiscoveryItem) {
        val combinedCellView = holder.itemView as CombinedCellView
        combinedCellView.bindData(item.combinedCell, impressionHelper, impressionHost)
    }

    private fun bindFMCell(holder: BaseViewHolder, item: DiscoveryItem) {
        // Stores the current row so that onDetach can recycle it; the fragment is handed on as a
        // plain Fragment.
        fmCellView = holder.itemView as FMCellView
        fmCellView?.bind(item.fmCell, impressionHelper, impressionHost, fragment as Fragment)
    }

    private fun bindLessonSeries(holder: BaseViewHolder, item: DiscoveryItem) {
        val lessonSeriesView = holder.itemView as LessonSeriesView
        lessonSeriesView.bind(item.lessonSeries, impressionHelper, impressionHost)
    }

    /**
     * Marks the load state detached, then recycles the tracked FM cell and unregisters the tracked
     * card, if either was bound.
     */
    fun onDetach() {
        loadState?.detached = true
        if (fmCellView != null) {
            fmCellView!!.onRecycle()
        }
        if (recommendCardView != null) {
            recommendCardView!!.unregisterBus()
        }
    }

    /**
     * Keeps loadState's flag and the base adapter's load-more switch in step, both following
     * hasMoreData.
     */
    fun updateLoadMore() {
        if (hasMoreData()) {
            loadState?.loadMoreEnabled = true
            setEnableLoadMore(true)
        } else {
            loadState?.loadMoreEnabled = false
            setEnableLoadMore(false)
        }
    }

    // true when a recommend card section (type 8) still has more pages
    private fun hasMoreData(): Boolean {
        // Checks type rather than itemType; empty data gives false, which disables load more.
        return data.any { it.type == 8 && it.cardSection?.hasMore == true }
    }

    private fun bindSectionTitle(holder: BaseViewHolder, item: DiscoveryItem) {
        // The title view and sectionInfo are asserted non-null, so a section item without info
        // throws here.
        val textView = (holder.getView<View>(R.id.si) as TextView?)!!;
        val tp = textView.paint;
        tp.isFakeBoldText = true;
        textView.text = item.sectionInfo!!.title;
        // The two branches set the banner image sj and the text action sh in opposite directions,
        // depending on whether the subtitle is empty.
        if (TextUtils.isEmpty(item.sectionInfo!!.subtitle)) {
            holder.setGone(R.id.sj, true);

            // Tapping the banner always logs a click event, then opens the section schema only if
            // one is set.
            holder.getView<View>(R.id.sj).setOnClickListener {

                AppEventReporter.logEvent("click_test", null);

                if (TextUtils.isEmpty(item.sectionInfo!!.schema)) {
                    return@setOnClickListener
                }
                SchemaHandler.openSchema(mContext, item.sectionInfo!!.schema)
            }
            holder.setGone(R.id.sh, false);
            val imageView = holder.getView<View>(R.id.sj) as EZImageView;

            // Banner height is the screen width over 4.57, truncated: a 1080 px screen gives 1080
            // / 4.57 ≈ 236.3, so 236 px.
            val kAspectRatio = 4.57f;
            val kHeight = (getScreenWidth() / kAspectRatio).toInt();
            val layoutParam = imageView.layoutParams
            // The layout height uses UIUtils' screen width from the view's context, while the load
            // size uses getScreenWidth(); both apply the same ratio.
            layoutParam.height = (UIUtils.getScreenWidth(imageView.context) / kAspectRatio).toInt();

            ImageLoaderUtils.loadRoundImage(imageView, item.sectionInfo!!.imageUrl, 6f, width = getScreenWidth(), height = kHeight);
        } else {
            holder.setGone(R.id.sj, false);
            holder.setGone(R.id.sh, true);

            holder.setText(R.id.sh, item.sectionInfo!!.actionText);

            holder.getView<View>(R.id.sh).setOnClickListener {
                // The text action always opens this fixed route, whatever the section's schema.
                SchemaHandler.openSchema(mContext, "//level/result")
            }
        }
        // The inner card log is sent once per item, because logged stays set across rebinds.
        if (item.logged) {
            return
        }
        val schema = item.sectionInfo?.schema ?: "";
        EventLogger.logEvent(schema, "feed", "inner_card")
        item.logged = true;
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Bounds and null checks drop stale positions; only the child with id aao reacts.
        if (mData != null && position >= 0 && position <= mData.size - 1 && mData[position] != null) {
            when (view.id) {
                R.id.aao -> {
                    val listData = mData
                    val curItem = mData[position]
                    if (curItem.lessonItem != null) {
                        ImpressionLogger.logClick(curItem.lessonItem!!.id)

                    }
                    // Opens the detail screen with the whole list and the tapped item, tagged
                    // suggest; the click is logged first, and only if the item has a lesson.
                    ArchNavigator.openDetail(view.context, listData, curItem, "suggest")
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Out-of-range positions, null entries and items without a lesson are ignored before any
        // logging or navigation.
        if (mData == null || position < 0 || position > mData.size - 1) return;

        val curItem = mData[position] ?: return;

        if (curItem.lessonItem == null) {
            return
        }

        ImpressionLogger.logClick(curItem.lessonItem!!.id)
        // The lesson id is asserted non-null; if no intent resolves, nothing starts, although the
        // click has already been logged.
        val intent = IntentResolver.resolveIntent(view.context, curItem.lessonItem!!.id!!);
        if (intent != null) {
            val playList = mData
            // The play list is built from the full data and the clicked position, and it is cast
            // to Serializable so it can travel as an intent extra.
            intent.putExtra("play_list", AudioPlaybackController.getPlayList(playList, position) as Serializable);
            view.context.startActivity(intent);
        }
    }
}
