package com.renrazo.dubbing.dub

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dubbing.model.DubbingItem2

/**
 * The lines of a dubbing work: each row shows the line, its translation and the score the work got
 * on it; the line being played (item.A) is marked. A tap tells [b].
 */
class DubbingDetailAdapter : BaseQuickAdapter<DubbingItem2, BaseViewHolder>(R.layout.dubbing_detail_line_item) {
    /** told of a tapped line */
    var b: DubbingActionListener? = null

    init {
        setOnItemClickListener { _, _, position -> b?.onLineClicked(position) }
    }

    override fun convert(helper: BaseViewHolder, item: DubbingItem2?) {
        val line = item?.sentence
        helper.setText(R.id.dubbing_line_text, line?.text ?: "")
        helper.setText(R.id.dubbing_line_translation, line?.translation ?: "")
        helper.setText(R.id.dubbing_line_score, (line?.score ?: 0).toString())
        helper.setTextColor(R.id.dubbing_line_text, if (item?.A == true) Color.parseColor("#FF7A00") else Color.parseColor("#222222"))
    }
}
