/*
 * Binds a mixed feed of ListItemEntity rows, with a layout and a binder for each item type.
 * Course-card and recommend-group rows keep a helper object in the row view's tag. That helper is
 * created and initialised on the first bind and reused when the view is recycled. Free-limit and
 * recommend-card rows cast the row view itself and bind data to it; the latest recommend card is
 * kept so release() can unregister it. Icon rows size their image from the screen width and report
 * a show once per item.
 */
package com.renrazo.dravovik.audiocourse

import com.bytedance.article.common.impression.ImpressionTarget
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.utils.ActionHelper
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.impression.ImpressionManager
import com.renrazo.dravovik.R
import com.renrazo.dravovik.discovery.HotLessonFreeLimitView
import com.renrazo.dravovik.discovery.HotLessonView
import com.renrazo.dravovik.discovery.RecommendCardView
import com.renrazo.dravovik.discovery.RecommendGroupHolder
import com.renrazo.dravovik.entities.ListItemEntity

class AudioCourseAdapter(
    data: List<ListItemEntity>,
    private val impressionManager: ImpressionManager,
    private val impressionHandler: ImpressionTarget,
    private val fragment: AudioCourseFragment
) : BaseMultiItemQuickAdapter<ListItemEntity, BaseViewHolder>(data) {

    /**
     * Holds only the most recently bound recommend card, so release() reaches that one view.
     */
    private var recommendCardView: RecommendCardView? = null

    /**
     * Types 7 and 12 share a layout but remain separate view types, each with its own kind of tag
     * helper; types not listed get the default layout and convertByType leaves them unbound.
     */
    init {
        addItemType(7, R.layout.ej)
        addItemType(8, R.layout.kl)
        addItemType(12, R.layout.ej)
        addItemType(9, R.layout.em)
        addItemType(11, R.layout.di)
        setDefaultViewTypeLayout(R.layout.cw)
    }

    override fun convert(helper: BaseViewHolder?, item: ListItemEntity?) {
        // Both arguments are forced non-null, so a null helper or item throws before dispatch.
        convertByType(helper!!, item!!)
    }

    protected fun convertByType(helper: BaseViewHolder, item: ListItemEntity) {
        when (item.getItemType()) {
            7 -> convertCourseCard(helper, item)
            8 -> convertRecommendCard(helper, item)
            12 -> convertRecommendGroup(helper, item)
            9 -> convertFreeLimit(helper, item)
            11 -> convertIcon(helper, item)
            else -> {
            }
        }
    }

    private fun convertIcon(helper: BaseViewHolder, item: ListItemEntity) {
        val iconCellEntity = item.iconCell ?: return
        // A zero width would divide by zero in both the ratio and the height, so such icons return
        // early and the row is left unbound.
        if (iconCellEntity.width == 0L) return
        val ivIconView = helper.getView<EZImageView>(R.id.t9)
        val margin = 32
        // Row width is the screen width minus 32 converted by toPx; if that conversion gives 96 on
        // a 1080px screen, the width is 984px.
        val itemViewWidth = UIUtils.getScreenWidth(mContext) - margin.toPx()
        val heightRatio = iconCellEntity.height.toFloat() / iconCellEntity.width.toFloat()
        ivIconView.setAspectRatio(heightRatio)
        // Integer arithmetic truncates: a 400 wide, 200 high icon in a 984px row gives 200 * 984 /
        // 400 = 492px, which matches the 0.5 aspect ratio set above.
        val imageHeight = iconCellEntity.height * itemViewWidth / iconCellEntity.width
        val iconLayoutParams = ivIconView.getLayoutParams()
        //适配
        iconLayoutParams.width = itemViewWidth
        iconLayoutParams.height = imageHeight.toInt()
        ImageLoaderUtils.loadImage(ivIconView, iconCellEntity.iconUrl, width = itemViewWidth, height = imageHeight.toInt())
        helper.itemView.setOnClickListener(IconClickListener(iconCellEntity))
        // The flag lives on the item, so binding the same item again after scrolling does not
        // report the show a second time.
        if (!item.showReported) {
            ActionHelper.reportShow(iconCellEntity.content, "feed", iconCellEntity.schema, iconCellEntity.actionType)
            item.showReported = true
        }
    }

    /**
     * The root of the type-9 layout must be a HotLessonFreeLimitView, or the cast throws.
     */
    private fun convertFreeLimit(helper: BaseViewHolder, item: ListItemEntity) {
        (helper.itemView as HotLessonFreeLimitView).bindData(item.freeLimit, impressionManager, impressionHandler)
    }

    /**
     * A null recommendGroup returns before any holder is created; when items is null the holder is
     * set up, or reused, but bindData is not called.
     */
    private fun convertRecommendGroup(helper: BaseViewHolder, item: ListItemEntity) {
        val entity = item.recommendGroup ?: return
        val tag = helper.itemView.getTag()
        if (tag is RecommendGroupHolder) {
            if (entity.items != null) {
                (tag as RecommendGroupHolder).bindData(entity)
            }
        } else {
            val holder = RecommendGroupHolder(impressionManager, impressionHandler)
            holder.initView(helper.itemView)
            helper.itemView.setTag(holder)
            if (entity.items != null) {
                holder.bindData(entity)
            }
        }
    }

    /**
     * Same tag-caching pattern as the recommend group: a null hotLesson returns at once, and null
     * lessons skip bindData.
     */
    private fun convertCourseCard(helper: BaseViewHolder, item: ListItemEntity) {
        val courseEntity = item.hotLesson ?: return
        val tag = helper.itemView.getTag()
        if (tag is HotLessonView) {
            if (courseEntity.lessons != null) {
                (tag as HotLessonView).bindData(courseEntity)
            }
        } else {
            val view = HotLessonView(impressionManager, impressionHandler)
            view.initView(helper.itemView)
            helper.itemView.setTag(view)
            if (courseEntity.lessons != null) {
                view.bindData(courseEntity)
            }
        }
    }

    private fun convertRecommendCard(helper: BaseViewHolder, item: ListItemEntity) {
        val view = helper.itemView as RecommendCardView
        recommendCardView = view
        view.bindData(item.recommendCard, impressionManager, impressionHandler)
    }

    /**
     * Does nothing if no recommend card has been bound.
     */
    fun release() {
        recommendCardView?.unregisterBus()
    }
}
