/*
 * Renders course categories as a list and highlights the entry whose id equals selectedCategoryId.
 * The highlighted entry gets its own background color, a bold selected title and a visible
 * indicator. Every other entry gets the plain background, normal weight and a hidden indicator.
 * The selection lives only in that public field, so code that changes it must rebind the list for
 * the highlight to move.
 */
package com.renrazo.dravovik.coursepackage.categorynew

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CourseCategory

class CourseCategoryAdapter : BaseQuickAdapter<CourseCategory, BaseViewHolder>(R.layout.ch), BaseQuickAdapter.OnItemClickListener {
    @JvmField
    var selectedCategoryId: String = ""

    init {
      setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder?, item: CourseCategory?) {
        bindCategory(helper, item)
    }

    protected fun bindCategory(helper: BaseViewHolder?, category: CourseCategory?) {
        val categoryName = helper?.getView<TextView>(R.id.title)

        UIUtils.setText(categoryName, category?.name)

        val selectIndicator = helper?.getView<View>(R.id.nv)

        // TextUtils.equals treats two nulls, or two equal strings, as a match.
        if (TextUtils.equals(selectedCategoryId, category?.id)) {
            // Both branches set every styled property, so a recycled row never keeps the highlight
            // from a previously bound category.
            helper?.itemView?.setBackgroundResource(R.color.pr)
            categoryName?.isSelected = true
            categoryName?.typeface = Typeface.DEFAULT_BOLD
            UIUtils.setViewVisibility(selectIndicator, View.VISIBLE)
        } else {
            helper?.itemView?.setBackgroundResource(R.color.or)
            categoryName?.isSelected = false
            categoryName?.typeface = Typeface.DEFAULT
            UIUtils.setViewVisibility(selectIndicator, View.GONE)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
}
