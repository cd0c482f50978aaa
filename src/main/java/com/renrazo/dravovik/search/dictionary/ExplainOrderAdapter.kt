package com.renrazo.dravovik.search.dictionary

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.Snippet

/**
 * The explanation sections in order, each with its drag handle; the first fixedCount sections are
 * fixed (no handle, not moved). After a move the page's reset button is updated.
 */
class ExplainOrderAdapter(private val fragment: ExplainOrderFragment) :
    BaseItemDraggableAdapter<Snippet, BaseViewHolder>(R.layout.explain_order_item, ArrayList()) {

    private var fixedCount = 0

    fun getFixedCount(): Int = fixedCount

    fun setFixedCount(count: Int) {
        fixedCount = count
    }

    override fun convert(helper: BaseViewHolder, item: Snippet) {
        helper.setText(R.id.explain_order_name, item.name)
        helper.setGone(R.id.drag_icon, item.fixed != 1)
    }

    override fun onItemDragEnd(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder?) {
        super.onItemDragEnd(holder)
        fragment.updateConfirmButton()
    }
}
