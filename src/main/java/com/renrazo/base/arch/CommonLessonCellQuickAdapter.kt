package com.renrazo.base.arch

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.entities.CellEntity

/**
 * A list of lesson cells that can switch to an editing mode, in which a tap checks or unchecks
 * a cell (its audio item's favored mark, which the row's check box shows) instead of opening it. Subclasses bind each cell in
 * convertCell.
 */
open class CommonLessonCellQuickAdapter(layoutResId: Int, data: List<CellEntity>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    var isEditing = false

    val isEditMode: Boolean
        get() = isEditing

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        convertCell(helper, item as CellEntity?)
    }

    open fun convertCell(helper: BaseViewHolder?, c: CellEntity?) {}

    /** Selects the cell if unselected and the other way round, and redraws its row. */
    open fun onCellChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int, cell: CellEntity?) {
        val item = cell?.audioItem ?: return
        item.favored = !item.favored
        if (position >= 0) adapter.notifyItemChanged(position + adapter.headerLayoutCount)
    }

    fun toggleSelect(adapter: BaseQuickAdapter<*, *>, view: View, position: Int, cell: CellEntity) =
        onCellChildClick(adapter, view, position, cell)
}
