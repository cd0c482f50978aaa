/*
 * Shows a list of categories and marks the one whose id equals selectedId with a different
 * background, a bold selected title and a visible divider. bind reads selectedId each time a row
 * is bound, so changing it affects a row only when that row is bound again.
 */
package com.renrazo.dravovik.courses.categorynew

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.o
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CategoryEntity

class CourseCategoryAdapter : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.ef),
    BaseQuickAdapter.OnItemClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Id of the highlighted category, compared with each item's id through TextUtils.equals.
     */
    var selectedId = ""

    init {
        this.onItemClickListener = this
    }

    fun bind(helper: BaseViewHolder?, item: CategoryEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 33331).isSupported) {
            return
        }
        val title: TextView? = helper?.getView(R.id.title)
        o.b(title, item?.title)
        val divider: View? = helper?.getView(R.id.xb)
        // A null item gives a null id, which never equals the non-null selectedId.
        if (TextUtils.equals(selectedId, item?.id)) {
            helper?.itemView?.setBackgroundResource(R.color.i)
            title?.setSelected(true)
            title?.setTypeface(Typeface.DEFAULT_BOLD)
            o.a(divider, View.VISIBLE)
        } else {
            helper?.itemView?.setBackgroundResource(R.color.d)
            title?.setSelected(false)
            title?.setTypeface(Typeface.DEFAULT)
            // GONE rather than INVISIBLE, so the divider takes no space in unselected rows.
            o.a(divider, View.GONE)
        }
    }

    override fun convert(helper: BaseViewHolder, item: CategoryEntity?) {
        bind(helper, item)
    }

    /**
     * Registered as the click listener in init, but a tap changes neither selectedId nor any row.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

}
