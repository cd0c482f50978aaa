/*
 * Adds a vertical DrawableDividerDecoration to a RecyclerView, using R.drawable.bk and a given
 * size in pixels. The parameterless form reads that size from R.dimen.bn and passes it to the
 * sized form.
 */
package com.renrazo.common.widget

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R

@JvmField
var patchRedirect: ChangeQuickRedirect? = null

fun RecyclerView.addItemDecorationDef() {
    // These are top-level functions, so they pass null to PatchProxy where the class methods pass
    // this.
    if (PatchProxy.proxy(arrayOf<Any?>(this), null, patchRedirect, true, 27129).isSupported) {
        return
    }
    addItemDecorationDef(resources.getDimensionPixelSize(R.dimen.bn))
}

fun RecyclerView.addItemDecorationDef(size: Int) {
    if (PatchProxy.proxy(
            arrayOf<Any?>(this, size),
            null,
            patchRedirect,
            true,
            27130
        ).isSupported
    ) {
        return
    }
    addItemDecoration(DrawableDividerDecoration(
        context!!, DividerItemDecoration.VERTICAL
    ).apply {
        setDrawable(this@addItemDecorationDef.context!!.resources.getDrawable(R.drawable.bk))
        dividerSize = size
    })
}
