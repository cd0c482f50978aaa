/*
 * Binds one home-feed card from an FMCardModule: a heading, two banner images, a tag strip, a
 * vertical list of recently updated lessons and a horizontal, snapping list of random lessons.
 * initView must run first, because it finds the child views in the item view, builds both lists'
 * layout managers, adapters and decorations, and attaches the snap helper. bindData then fills
 * those views and can run again on the same holder. The two "more" views and both banners open the
 * module's fmFindSchema and log a click. After each bind, the horizontal list scrolls to the
 * lesson that the media player module reports as playing.
 */
package com.renrazo.dravovik.home.adapter.fmCard

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.SpacingItemDecoration
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.adapter.fmCard.view.FmTagSwitchItemView
import com.renrazo.dravovik.home.adapter.fmCard.view.FmTagSwitchView
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.home.helper.SnapOffsetHelper
import com.renrazo.dravovik.model.nano.FMCardModule
import com.renrazo.dravovik.model.nano.LessonCell
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule
import kotlin.LazyThreadSafetyMode

class FmCardViewHolder {

    /**
     * Stays null until initView copies it from the item view. The click handlers pass it to
     * SchemaHandler, and the tag view builder uses it.
     */
    var context: Context? = null

    private var rootView: View? = null
    private var moduleNameView: TextView? = null
    private var tagSwitchView: FmTagSwitchView? = null
    private var moreTextView: TextView? = null
    private var moreIconView: ImageView? = null
    private var bottomBannerView: EZImageView? = null
    private var topBannerView: EZImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var recentlyUpdateTitleView: TextView? = null
    private var firstRecyclerView: RecyclerView? = null
    private var secondRecyclerView: RecyclerView? = null
    private var randomTitleView: TextView? = null

    private var firstLayoutManager: LinearLayoutManager? = null
    private var firstAdapter: FmCardFirstAdapter? = null

    private var secondAdapter: FmCardSecondAdapter? = null
    private var secondLayoutManager: LinearLayoutManager? = null

    private var snapHelper: SnapOffsetHelper? = null

    /**
     * The holder owns these two lists and reuses them on every bind, passing the same instances to
     * the adapters each time.
     */
    private val firstLessons = mutableListOf<LessonCell>()
    private val secondLessons = mutableListOf<LessonCell>()

    /**
     * With NONE the lazy does no locking. The media player module is fetched on the first playing
     * check and reused for every later check.
     */
    private val moduleServiceLazy by lazy(LazyThreadSafetyMode.NONE) {
        ModuleManager.getMediaPlayerModule()
    }

    fun initView(itemView: View) {
        this.rootView = itemView
        this.context = itemView.context

        moduleNameView = itemView.findViewById(R.id.a7w)
        tagSwitchView = itemView.findViewById(R.id.a7v)
        moreTextView = itemView.findViewById(R.id.a7q)
        moreIconView = itemView.findViewById(R.id.a7p)
        bottomBannerView = itemView.findViewById(R.id.a7l)
        topBannerView = itemView.findViewById(R.id.a7o)
        titleView = itemView.findViewById(R.id.a7u)
        subtitleView = itemView.findViewById(R.id.a7t)
        recentlyUpdateTitleView = itemView.findViewById(R.id.a7n)
        firstRecyclerView = itemView.findViewById(R.id.a7m)
        secondRecyclerView = itemView.findViewById(R.id.a7r)
        randomTitleView = itemView.findViewById(R.id.a7s)

        // The tag item builder is installed only when a context exists, and it makes one
        // FmTagSwitchItemView per tag.
        context?.let {
            tagSwitchView?.setViewBuilder { FmTagSwitchItemView(it) }
        }

        // 前排列表
        firstLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        firstAdapter = FmCardFirstAdapter()
        firstRecyclerView?.let {
            it.layoutManager = firstLayoutManager
            it.adapter = firstAdapter
            it.addItemDecoration(SpacingItemDecoration(0, 8.toPx()))
        }

        // 后排列表
        secondLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        secondAdapter = FmCardSecondAdapter()
        secondRecyclerView?.let {
            it.layoutManager = secondLayoutManager
            it.adapter = secondAdapter
            it.addItemDecoration(SpacingItemDecoration(0, 0).apply {
                firstItemOffset = 16.toPx()
                applyFirstOffset = true
            })
        }
        // Snapping applies only to the horizontal list. The helper is attached after that list
        // already has its layout manager and adapter.
        snapHelper = SnapOffsetHelper().apply {
            attachToRecyclerView(secondRecyclerView)
        }
    }

    fun bindData(module: FMCardModule?) {
        // A null module returns before anything is touched, so the card keeps showing whatever was
        // bound last.
        if (module == null) {
            return
        }

        moduleNameView?.text = module.moduleName
        titleView?.text = module.title
        // Only the first subtitle entry is shown. An empty subTitle list gives an empty string
        // rather than an error.
        subtitleView?.text = module.subTitle.getOrNull(0) ?: ""

        // The bottom banner is requested at 335 by 106, converted to pixels. Its top corners are
        // rounded at 20f and its bottom corners are left square.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(bottomBannerView).widthHeightParams(OLImageRequestBuilder.WidthHeightParams(335.toPx(), 106.toPx())).cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(20f, 20f,
                bottomLeft = 0f, bottomRight = 0f)).imageUrl(module.bgBottomImg).build())
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(topBannerView).widthHeightParams(OLImageRequestBuilder.WidthHeightParams(114.toPx(), 100.toPx())).imageUrl(module.bgTopImg).build())

        recentlyUpdateTitleView?.text = module.recentlyUpdatePart?.partTitle
        randomTitleView?.text = module.randomPart?.partTitle

        // The tags are copied into a new mutable list, so the tag view does not receive the
        // module's own list.
        val tagList = mutableListOf<String>()
        tagList.addAll(module.moduleTags)
        tagSwitchView?.setDataList(tagList)

        // The list is cleared before it is refilled, so a rebind replaces the previous lessons
        // instead of appending to them.
        firstLessons.clear()
        firstLessons.addAll(module.recentlyUpdatePart.lessonList)
        firstAdapter?.setNewData(firstLessons)

        secondLessons.clear()
        secondLessons.addAll(module.randomPart.lessonList)
        secondAdapter?.setNewData(secondLessons)

        // Each bind sets new listeners that capture the current module. A click therefore opens
        // the schema of the most recently bound module.
        moreTextView?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                SchemaHandler.openSchema(context, module.fmFindSchema)
                HomeEventLogger.logButtonClick("fm", "more", position = "bottom_card")
            }
        })
        moreIconView?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                SchemaHandler.openSchema(context, module.fmFindSchema)
                HomeEventLogger.logButtonClick("fm", "more", position = "bottom_card")
            }
        })
        // The banner listeners open the same schema as the "more" views and differ only in the
        // logged element name.
        bottomBannerView?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                SchemaHandler.openSchema(context, module.fmFindSchema)
                HomeEventLogger.logButtonClick("fm", "banner", position = "bottom_card")
            }
        })
        topBannerView?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                SchemaHandler.openSchema(context, module.fmFindSchema)
                HomeEventLogger.logButtonClick("fm", "banner", position = "bottom_card")
            }
        })

        // 定位到正在播放的fm卡片
        val playingIndex = findPlayingIndex(secondLessons)
        // A result of -1 means no lesson is playing, and the scroll position is then left as it
        // was. For example, if the third random lesson is playing, the index is 2, and that item
        // is placed 17 (in pixels) from the list's start edge.
        if (playingIndex >= 0) {
            secondLayoutManager?.scrollToPositionWithOffset(playingIndex, 17.toPx())
        }
    }

    /**
     * Returns false when no media player module is available. Otherwise the lesson counts as
     * playing only if the player matches its lessonId and also reports that playback is active. A
     * missing cell, meta or id is checked as an empty string.
     */
    private fun isLessonPlaying(cell: LessonCell?): Boolean {
        val service = getModuleService() ?: return false
        return service.isPlayingUrl(cell?.lessonMeta?.lessonId ?: "") && (service.isPlaying())
    }

    /**
     * Checks each lesson in order and returns the first playing one. It returns -1 for an empty
     * list or when no lesson matches.
     */
    private fun findPlayingIndex(list: List<LessonCell>): Int {
        for (index in list.indices) {
            if (isLessonPlaying(list[index])) {
                return index
            }
        }

        return -1
    }

    private fun getModuleService(): IMediaPlayerModule? {
        return moduleServiceLazy
    }
}
