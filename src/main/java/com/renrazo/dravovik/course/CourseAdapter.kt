/*
 * Binds course list rows of item types 1 to 6, giving each type its own layout and routing all of
 * them through one dispatcher. Types 1 to 5 each use a holder class stored in the row view's tag.
 * The first bind creates that holder, runs initView and stores it, and every bind calls bindData
 * with the entity for that type. Type 6 casts the row view to FMCellView and binds it together
 * with the fragment; the latest such view is kept so release() can call onRecycle on it. Other
 * types get the default layout and no binding.
 */
package com.renrazo.dravovik.course

import com.bytedance.article.common.impression.ImpressionTarget
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.impression.ImpressionManager
import com.renrazo.dravovik.R
import com.renrazo.dravovik.discovery.FMCellView
import com.renrazo.dravovik.entities.ListItemEntity

class CourseAdapter(
    data: MutableList<ListItemEntity>,
    private val impressionManager: ImpressionManager,
    private val impressionHandler: ImpressionTarget,
    private val fragment: CourseFragment
) :
    BaseMultiItemQuickAdapter<ListItemEntity, BaseViewHolder>(data) {

    /**
     * Type numbers here must match the branches in convertByType; a type added only here would get
     * its layout but no binding.
     */
    init {
        addItemType(6, R.layout.e9)
        addItemType(1, R.layout.cq)
        addItemType(2, R.layout.ce)
        addItemType(3, R.layout.cd)
        addItemType(4, R.layout.kk)
        addItemType(5, R.layout.ef)
        setDefaultViewTypeLayout(R.layout.cw)
    }

    override fun convert(helper: BaseViewHolder, item: ListItemEntity) {
        convertByType(helper, item)
    }

    protected fun convertByType(helper: BaseViewHolder, item: ListItemEntity) {
        when (item.itemType) {
            1 -> convertTypeOne(helper, item)
            2 -> convertTypeTwo(helper, item)
            3 -> convertTypeThree(helper, item)
            4 -> convertTypeFour(helper, item)
            5 -> convertTypeFive(helper, item)
            6 -> convertFmCell(helper, item)
        }
    }

    private fun convertFmCell(helper: BaseViewHolder, item: ListItemEntity) {
        // The root of the type-6 layout must be an FMCellView, or the cast throws; each bind
        // replaces the stored reference.
        fmCellView = helper.itemView as FMCellView
        fmCellView?.bind(item.fmCell, impressionManager, impressionHandler,fragment)
    }

    private fun convertTypeOne(helper: BaseViewHolder, item: ListItemEntity) {
        val holder: CourseTypeOneHolder
        // Because the tag's class is checked before reuse, a view whose tag holds another kind of
        // object gets a new CourseTypeOneHolder; the four methods below follow the same steps.
        val tag = helper.itemView.getTag()
        if (tag is CourseTypeOneHolder) {
            holder = tag
            holder.bindData(item.courseTypeOne)
        } else {
            holder = CourseTypeOneHolder()
            holder.initView(helper.itemView)
            helper.itemView.setTag(holder)
            holder.bindData(item.courseTypeOne)
        }
    }

    private fun convertTypeTwo(helper: BaseViewHolder, item: ListItemEntity) {
        val holder: CourseTypeTwoHolder
        val tag = helper.itemView.getTag()
        if (tag is CourseTypeTwoHolder) {
            holder = tag
            holder.bindData(item.courseTypeTwo)
        } else {
            holder = CourseTypeTwoHolder()
            holder.initView(helper.itemView)
            helper.itemView.setTag(holder)
            holder.bindData(item.courseTypeTwo)
        }
    }

    private fun convertTypeThree(helper: BaseViewHolder, item: ListItemEntity) {
        val holder: CourseTypeThreeHolder
        val tag = helper.itemView.getTag()
        if (tag is CourseTypeThreeHolder) {
            holder = tag
            holder.bindData(item.courseTypeThree)
        } else {
            holder = CourseTypeThreeHolder()
            holder.initView(helper.itemView)
            helper.itemView.setTag(holder)
            holder.bindData(item.courseTypeThree)
        }
    }

    private fun convertTypeFour(helper: BaseViewHolder, item: ListItemEntity) {
        val holder: CourseTypeFourHolder
        val tag = helper.itemView.getTag()
        if (tag is CourseTypeFourHolder) {
            holder = tag
            holder.bindData(item.courseTypeFour)
        } else {
            holder = CourseTypeFourHolder()
            holder.initView(helper.itemView)
            helper.itemView.setTag(holder)
            holder.bindData(item.courseTypeFour)
        }
    }

    private fun convertTypeFive(helper: BaseViewHolder, item: ListItemEntity) {
        val holder: CourseTypeFiveHolder
        val tag = helper.itemView.getTag()
        if (tag is CourseTypeFiveHolder) {
            holder = tag
            holder.bindData(item.courseTypeFive)
        } else {
            holder = CourseTypeFiveHolder()
            holder.initView(helper.itemView)
            helper.itemView.setTag(holder)
            holder.bindData(item.courseTypeFive)
        }
    }

    /**
     * Recycles only the last FM cell that was bound; before any type-6 bind this does nothing.
     */
    fun release() {
        fmCellView?.onRecycle()
    }

    /**
     * Declared below its uses but set to null during construction, before any bind can happen.
     */
    private var fmCellView: FMCellView? = null

}
