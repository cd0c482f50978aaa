/*
 * Shows the home screen's cards in one multi-type list. Each item's itemType picks a registered
 * layout and a bind method. Card types 1, 2, 3 and 5 keep a helper object in the row view's tag,
 * so it is set up once per inflated view and reused when rows are recycled. updateWithDiff
 * snapshots the current rows, diffs them against the new list on an IO thread, then swaps the data
 * and sends the change notifications on the main thread; only the most recent request is applied.
 */
package com.renrazo.dravovik.home.adapter

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.diff.BaseQuickAdapterListUpdateCallback
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.diff.SquareDiffUtil
import com.renrazo.dravovik.home.adapter.dailypractice.TodayExercise
import com.renrazo.dravovik.home.adapter.fmCard.FmCardViewHolder
import com.renrazo.dravovik.home.adapter.freecourse.FreeCourseHolder
import com.renrazo.dravovik.home.adapter.notice.NoticeViewHolder
import com.renrazo.dravovik.home.adapter.purchasedcourse.PurchasedCourseBinder
import com.renrazo.dravovik.home.cards.HomeModuleEntity
import com.renrazo.dravovik.home.helper.HomeGuideHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * lifecycleOwner scopes the diff coroutine and is handed to the free and purchased course helpers;
 * helper may be null and only goes to the purchased course binder.
 */
class HomeAdapter(list: MutableList<HomeModuleEntity>?,
                  private val lifecycleOwner: LifecycleOwner,
                  private val helper: HomeGuideHelper?)
    : BaseMultiItemQuickAdapter<HomeModuleEntity, BaseViewHolder>(list) {

    /** The list the last updateWithDiff asked for; an update that a later one overtook is dropped. */
    private var latestData: MutableList<HomeModuleEntity>? = null

    /**
     * Each itemType number must match the value HomeModuleEntity reports, or the row falls back to
     * the default layout.
     */
    init {
        //公告区域
        addItemType(1, R.layout.j7)
        //免费体验课程
        addItemType(2, R.layout.iy)
        //已购课程
        addItemType(3, R.layout.j_)
        //课前预习
        addItemType(4, R.layout.iq)
        //FM卡片位置
        addItemType(5, R.layout.it)
        // Types 98 and 99 get layouts but have no branch in bindItem, so their views are shown as
        // inflated, with no data bound.
        addItemType(98, R.layout.jb)
        addItemType(99, R.layout.j6)
        // Used for any itemType not registered above.
        setDefaultViewTypeLayout(R.layout.eq)
    }

    /**
     * Called by the base adapter for each row it shows, including recycled rows, so binding must
     * overwrite every field the previous item set.
     */
    override fun convert(holder: BaseViewHolder, item: HomeModuleEntity) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, item: HomeModuleEntity) {
        // Types with no branch here, such as 98 and 99, are left untouched.
        when (item.itemType) {
            1 -> bindModule(holder, item)
            5 -> bindFmCard(holder, item)
            4 -> bindTodayExercise(holder, item)
            3 -> bindPurchasedCourse(holder, item)
            2 -> bindFreeCourse(holder, item)
        }
    }

    /**
     * 绑定公告卡片
     */
    private fun bindModule(holder: BaseViewHolder, item: HomeModuleEntity) {
        // A card with no notice data binds nothing.
        val module = item.commonNoticeModule ?: return
        // A recycled view of the same type already carries its NoticeViewHolder, so only the data
        // is rebound and initViews is skipped.
        val viewHolderTag = holder.itemView.tag
        if (viewHolderTag is NoticeViewHolder) {
            viewHolderTag.bindData(module)
            return
        }
        val viewHolder = NoticeViewHolder()
        viewHolder.initViews(holder.itemView)
        holder.itemView.tag = viewHolder
        viewHolder.bindData(module)
    }

    /**
     * 绑定免费课程
     */
    private fun bindFreeCourse(holder: BaseViewHolder, item: HomeModuleEntity) {
        val module = item.freeLessonModule ?: return
        val viewHolderTag = holder.itemView.tag
        if (viewHolderTag is FreeCourseHolder) {
            viewHolderTag.bindModule(module)
            return
        }
        val viewHolder = FreeCourseHolder()
        // FreeCourseHolder gets the lifecycle owner once, when the view is first set up.
        viewHolder.bindView(holder.itemView, lifecycleOwner)
        holder.itemView.tag = viewHolder
        viewHolder.bindModule(module)
    }


    /**
     * 绑定课程卡片
     */
    private fun bindPurchasedCourse(holder: BaseViewHolder, item: HomeModuleEntity) {
        val module = item.studyCardModule ?: return
        val viewHolderTag = holder.itemView.tag
        if (viewHolderTag is PurchasedCourseBinder) {
            viewHolderTag.bindModule(module)
            return
        }
        val viewHolder = PurchasedCourseBinder()
        // helper is passed as is and may be null.
        viewHolder.bind(holder.itemView, lifecycleOwner, helper)
        holder.itemView.tag = viewHolder
        viewHolder.bindModule(module)
    }


    /**
     * 课前预习
     */
    private fun bindTodayExercise(holder: BaseViewHolder, item: HomeModuleEntity) {
        // Type 4 skips the tag cache and looks up its views on every bind; a null practiceModule
        // sets a null title and a null practice list.
        val titleView: TextView = holder.getView(R.id.vh)
        val practiceModule = item.practiceModule
        titleView.text = practiceModule?.title
        val exercise: TodayExercise = holder.getView(R.id.vg)
        exercise.setPractices(practiceModule?.practiceList)
    }

    /**
     * 绑定FM卡片
     */
    private fun bindFmCard(holder: BaseViewHolder, item: HomeModuleEntity) {
        val module = item.fmCardModule ?: return
        val viewHolderTag = holder.itemView.tag
        if (viewHolderTag is FmCardViewHolder) {
            viewHolderTag.bindData(module)
            return
        }
        val viewHolder = FmCardViewHolder()
        viewHolder.initView(holder.itemView)
        holder.itemView.tag = viewHolder
        viewHolder.bindData(module)
    }


    /**
     * 刷新Home列表(Diff)
     */
    fun updateWithDiff(newData: MutableList<HomeModuleEntity>?) {
        // data is the base adapter's live list.
        val oldData = this.data

        // A first fill, or a fill after the list was emptied, skips diffing; a null newData also
        // goes straight to setNewData.
        if (oldData.isNullOrEmpty()) {
            setNewData(newData)
            return
        }

        // Once rows exist, a null list is ignored.
        newData ?: return
        // Set before the coroutine starts, so a later call replaces it before an earlier diff can
        // apply its result.
        latestData = newData

        lifecycleOwner.lifecycleScope.launch {
            // Copied on the main thread, where lifecycleScope runs, so the background diff never
            // reads the list while it changes.
            val oldCopy = this@HomeAdapter.data.toMutableList()
            // The coroutine is tied to lifecycleOwner and is cancelled with it, in which case the
            // update is not applied.
            withContext(Dispatchers.IO) {
                // 后台计算差异，主线程更新数据
                val diffRet = SquareDiffUtil.calculateDiff(HomeDiffCallback(oldCopy, newData))

                // The swap and dispatch happen together on the main thread, so the adapter's data
                // and its change notifications always match. Only the last update lands: one that
                // a later update overtook was diffed against rows that the later one replaces too.
                // The diff's positions are data indexes; the adapter's rows start after its header row.
                withContext(Dispatchers.Main) {
                    if (latestData !== newData) return@withContext
                    this@HomeAdapter.data.clear()
                    this@HomeAdapter.data.addAll(newData)
                    diffRet.dispatchUpdatesTo(BaseQuickAdapterListUpdateCallback(this@HomeAdapter))
                }
            }
        }

    }

    class HomeDiffCallback : SquareDiffUtil.DiffCallback {

        @JvmField
        var oldData: MutableList<HomeModuleEntity>?
        @JvmField
        var newData: MutableList<HomeModuleEntity>?

        constructor(oldData: MutableList<HomeModuleEntity>?, newData: MutableList<HomeModuleEntity>?) {
            this.oldData = oldData
            this.newData = newData
        }

        /**
         * A null list counts as size 0.
         */
        override fun getOldListSize(): Int {
            return oldData?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newData?.size ?: 0
        }

        /**
         * Rows are matched by moduleType alone. For example, old [notice, fm] and new [fm'] match
         * fm with fm' and remove notice. Two null types count as the same.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldType = oldData?.get(oldItemPosition)?.moduleType
            val newType = newData?.get(newItemPosition)?.moduleType
            return oldType == newType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldData?.get(oldItemPosition);
            val newItem = newData?.get(newItemPosition);

            // A null old item always reports changed contents; otherwise the result depends on
            // HomeModuleEntity.equals.
            return oldItem?.equals(newItem) ?: false
        }
    }
}
