/*
 * Renders a mixed list of day-review entries, a day-review card and lesson entries from
 * AudioPlanItem data. The base multi-item adapter picks a layout from each item's itemType, then
 * convert hands the item to bindItem, which routes it to one of three binders. Lesson and review
 * rows keep a binder object in the row view's tag, so it is built once per view and reused when
 * the view is recycled. Every binding method first offers the call to the PatchProxy hook and
 * returns early if the hook reports it handled.
 */
package com.renrazo.dravovik.courses.audioplanlesson

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.ShadowHelper
import com.renrazo.doraemon.utility.ViewBackgroundUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.util.DimenUtils
import com.renrazo.dravovik.courses.audioplanlesson.widget.AudioPlanDayReviewItem
import com.renrazo.dravovik.courses.audioplanlesson.widget.DayReviewBinder
import com.renrazo.dravovik.courses.audioplanlesson.widget.LessonItemBinder
import com.renrazo.dravovik.entities.AudioPlanItem
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * 课程列表 + 复习列表 混合布局
 */
class AudioPlanLessonAdapter(data: List<MultiItemEntity>?)
    : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Each itemType maps to its own layout, and the same numbers drive the routing in
        // bindItem; changing one means changing both.
        addItemType(1, R.layout.c0)
        addItemType(3, R.layout.bz)
        addItemType(2, R.layout.c4)
        // Any itemType not registered above falls back to this layout, and bindItem binds nothing
        // for it.
        setDefaultViewTypeLayout(R.layout.eq)
    }

    public override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        bindItem(helper!!, item as AudioPlanItem?)
    }

    fun bindItem(helper: com.chad.library.adapter.base.BaseViewHolder, c: AudioPlanItem?) {
        if (PatchProxy.proxy(arrayOf(helper, c), this, changeQuickRedirect, false, 33224).isSupported) {
            return
        }
        // A null item or an unknown type matches no branch, so the row stays as inflated.
        // Positions come from a linear search of mData, which gives the first equal item, and 0 is
        // used when mData is null.
        when (c?.itemType) {
            1 -> bindDayReviewItem(helper, c, mData?.indexOf(c) ?: 0) // 渲染复习item
            3 -> bindDayReviewCard(helper, c) // 复习栏
            2 -> bindLessonItem(helper, c, mData?.indexOf(c) ?: 0) // 渲染课程item
        }
    }

    /**
     * 展示复习卡片
     */
    private fun bindDayReviewCard(holder: BaseViewHolder, c: AudioPlanItem?) {
        if (PatchProxy.proxy(arrayOf(holder, c), this, changeQuickRedirect, false, 33223).isSupported) {
            return
        }
        val card = c?.dayReviewCard
        // Rows whose item has no dayReviewCard, or whose view is not an AudioPlanDayReviewItem,
        // are left untouched.
        if (card == null || holder.itemView !is AudioPlanDayReviewItem) {
            return
        }
        //设置view的阴影背景
        if (holder.itemView.background == null) {
            val radius = DimenUtils.toRadius(16.toPxF())
            val shadowParam = ShadowHelper.ShadowParam(
                    radius,
                    getColor(R.color.i),
                    0,
                    4.toPx(),
                    16.toPx(),
                    false,
                    getColor(R.color.j5))
            ViewBackgroundUtils.setShadowBackground(holder.itemView, shadowParam)
        }
        val dayReviewCard = holder.itemView as AudioPlanDayReviewItem
        dayReviewCard.bind(c)
        // The listener is replaced on each bind, so a click always acts on the item most recently
        // bound to this view.
        dayReviewCard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 33222).isSupported) {
                    return
                }
                val accountModule = ModuleManager.getAccountModule()
                // Without a bound phone the click only starts phone verification and opens
                // nothing. When no account module is available, the check is skipped and the
                // schema opens.
                if (accountModule != null && !accountModule.isBoundPhone()) {
                    accountModule.sendVerifyCode(mContext, "")
                    return
                }
                SchemaHandler.openSchema(mContext, c?.dayReviewCard?.schema)
                val data = JSONObject().apply {
                    put("type", "card")
                    put("page_name", "lessons")
                    put("content", c?.dayReviewCard?.content)
                }
                AppLogNewUtils.onEventV3("click_button", data)
            }
        })
    }


    /**
     * 展示课程item
     */
    private fun bindLessonItem(helper: BaseViewHolder, c: AudioPlanItem?, position: Int) {
        if (PatchProxy.proxy(arrayOf(helper, c, position), this, changeQuickRedirect, false, 33225).isSupported) {
            return
        }
        // The binder lives in the view's tag: the first bind creates it and attaches it to the
        // view, and later binds of the same recycled view reuse it.
        var mBinder = helper.itemView.tag
        if (mBinder is LessonItemBinder) {
            mBinder.bind(c, position)
        } else {
            val binder = LessonItemBinder()
            binder.bindView(helper.itemView)
            helper.itemView.tag = binder
            binder.bind(c, position)
        }
    }

    /**
     * 展示复习 item
     */
    private fun bindDayReviewItem(helper: BaseViewHolder, c: AudioPlanItem?, position: Int) {
        if (PatchProxy.proxy(arrayOf(helper, c, position), this, changeQuickRedirect, false, 33226).isSupported) {
            return
        }
        // Same tag-cached pattern as bindLessonItem, but keyed on DayReviewBinder. A tag holding
        // any other type is replaced with a new binder.
        val binder = helper.itemView.tag
        if (binder is DayReviewBinder) {
            binder.bind(c, position)
        } else {
            val dayReviewBinder = DayReviewBinder()
            dayReviewBinder.bindView(helper.itemView)
            helper.itemView.tag = dayReviewBinder
            dayReviewBinder.bind(c, position)
        }
    }
}
