package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * One card of a match column: its text, its look (text colour, background, enabled), its place
 * in its column (index) and the place of the card it is paired with (matchIndex).
 */
class MatchItemEntity(var text: String?) {
    var textColor: Int = 0
    var backgroundRes: Int = 0
    var enabled: Boolean = true
    var index: Int = 0
    var matchIndex: Int = 0
    var clicked: Boolean = false
}

/** The adapter's name for a match card. */
typealias MatchItemData = MatchItemEntity

/** A tap on a match card; position counts the right column after the left one. */
interface OnMatchItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<MatchItemEntity, BaseViewHolder>, view: View, item: MatchItemEntity, position: Int)
}
