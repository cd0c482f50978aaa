package com.renrazo.dravovik.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.model.nano.EntranceGroup
import com.renrazo.dravovik.model.nano.EntranceV2

/**
 * A group of mine-tab entrances laid out in rows of columnCount equal cells; each cell is the
 * subclass's item layout, bound by bindItem. render() rebuilds the rows from the data last set.
 */
abstract class BaseEntranceGroupView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    var owner: Fragment? = null
    var columnCount = 4
    private var itemVerticalSpacing = 0
    private var items: List<EntranceV2> = emptyList()

    init {
        orientation = VERTICAL
    }

    /** The space between rows, in dp. */
    fun setItemVerticalSpacing(dp: Int) {
        itemVerticalSpacing = dp.toPx()
    }

    /** The group's padding, in dp. */
    fun setGroupPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left.toPx(), top.toPx(), right.toPx(), bottom.toPx())
    }

    fun setNewData(group: EntranceGroup?) {
        items = group?.entrances?.filterNotNull() ?: emptyList()
    }

    fun render() {
        removeAllViews()
        items.chunked(columnCount.coerceAtLeast(1)).forEachIndexed { index, rowItems ->
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            for (item in rowItems) {
                val view = LayoutInflater.from(context).inflate(getItemLayoutId(), row, false)
                row.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                bindItem(view, item)
            }
            // Empty cells keep the last row's items in their columns.
            repeat(columnCount - rowItems.size) { row.addView(View(context), LayoutParams(0, 0, 1f)) }
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            if (index > 0) params.topMargin = itemVerticalSpacing
            addView(row, params)
        }
    }

    abstract fun getItemLayoutId(): Int

    abstract fun bindItem(view: View, item: EntranceV2)
}
