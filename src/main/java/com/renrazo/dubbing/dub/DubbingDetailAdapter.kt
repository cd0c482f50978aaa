package com.renrazo.dubbing.dub

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dubbing.model.DubbingItem2

/**
 * The lines of a dubbing work: each row shows the line, its translation and the score the work got
 * on it; the line being played (item.selected) is marked. A tap tells [actionListener].
 */
class DubbingDetailAdapter : BaseQuickAdapter<DubbingItem2, BaseViewHolder>(R.layout.dubbing_detail_line_item) {
    /** told of a tapped line */
    var actionListener: DubbingActionListener? = null

    init {
        setOnItemClickListener { _, _, position -> actionListener?.onLineClicked(position) }
    }

    override fun convert(helper: BaseViewHolder, item: DubbingItem2?) {
        val line = item?.sentence
        helper.setText(R.id.dubbing_line_text, line?.text ?: "")
        helper.setText(R.id.dubbing_line_translation, line?.translation ?: "")
        helper.setText(R.id.dubbing_line_score, (line?.score ?: 0).toString())
        helper.setTextColor(R.id.dubbing_line_text, if (item?.selected == true) Color.parseColor("#FF7A00") else Color.parseColor("#222222"))
    }
}
