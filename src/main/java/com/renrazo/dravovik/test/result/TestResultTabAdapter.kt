/*
 * A BaseQuickAdapter for CellEntity rows that passes every row to ItemBinder.bindCell. The
 * highlight flag passed along is false, and the last two arguments are fixed at false and null.
 */
package com.renrazo.dravovik.test.result

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.common.ItemBinder
import com.renrazo.dravovik.entities.CellEntity

class TestResultTabAdapter protected constructor() : BaseQuickAdapter<CellEntity, BaseViewHolder>(0) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Passed to bindCell as the third argument; nothing in this class sets it to true.
     */
    private var highlightEnabled = false

    /**
     * The per-row hook of BaseQuickAdapter, forwarded to the public bindItem.
     */
    override fun convert(helper: BaseViewHolder?, item: CellEntity?) {
        bindItem(helper, item)
    }

    fun bindItem(helper: BaseViewHolder?, item: CellEntity?) {
        if (PatchProxy.isSupport(arrayOf(helper, item), this, patchRedirect, false, 23873, arrayOf(BaseViewHolder::class.java, CellEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(helper, item), this, patchRedirect, false, 23873, arrayOf(BaseViewHolder::class.java, CellEntity::class.java), Void.TYPE)
            return
        }
        // Helper and item reach bindCell unchecked, even when null.
        ItemBinder.bindCell(helper, item, highlightEnabled, false, null)
    }
}
