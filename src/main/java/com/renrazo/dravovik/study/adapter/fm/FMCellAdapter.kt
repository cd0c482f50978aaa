/*
 * Binds lesson cells into list rows inflated from R.layout.xf, keeping one LessonCellHolder per
 * row view. The list library calls convert for each position, and convert hands off to bindLesson.
 * bindLesson either reuses the holder already stored in the row view's tag, or creates one,
 * attaches it to the view and stores it before binding.
 */
package com.renrazo.dravovik.study.adapter.fm

import com.bytedance.article.common.impression.ImpressionContext
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.impression.ImpressionManager as ImpressionTracker
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.LessonCell

class FMCellAdapter(private val impressionHelper: ImpressionTracker,
                    private val impressionTracker: ImpressionContext?) :
    BaseQuickAdapter<LessonCell, BaseViewHolder>(R.layout.xf) {

    override fun convert(holder: BaseViewHolder, lessonCell: LessonCell?) {
        bindLesson(holder, lessonCell)
    }

    fun bindLesson(holder: BaseViewHolder, item: LessonCell?) {
        // When PatchProxy reports the call as supported, this method returns at once and binds
        // nothing itself.
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 60840).isSupported) {
            return
        }
        // Storing the holder in the view tag means bindView runs once per inflated view, and
        // recycled views only rebind. The adapter's whole data list is passed along with the item.
        var tag = holder.itemView.tag
        if (tag is LessonCellHolder) {
            tag.bind(data, item)
        } else {
            tag = LessonCellHolder()
            tag.bindView(holder.itemView)
            holder.itemView.tag = tag
            tag.bind(data, item)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
