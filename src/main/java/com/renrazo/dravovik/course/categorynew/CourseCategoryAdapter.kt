/*
 * Lists course categories and highlights the row whose id matches selectedCategory with a colored
 * background, a selected bold title and a visible dot, while every other row gets a transparent
 * background, normal type and a hidden dot. Selection is pushed in from outside through
 * setSelectedCategory, which only stores the id; the caller has to rebind the rows, as
 * CourseCategoryFragment does with notifyDataSetChanged or setNewData, before the highlight moves.
 */
package com.renrazo.dravovik.course.categorynew

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CourseCategoryEntity

class CourseCategoryAdapter : BaseQuickAdapter<CourseCategoryEntity, BaseViewHolder>(R.layout.course_category_list_item),
    BaseQuickAdapter.OnItemClickListener {
    private var selectedCategory: String? = ""

    init {
        setOnItemClickListener(this)
    }

    public override fun convert(helper: BaseViewHolder?, item: CourseCategoryEntity?) {
        bindItem(helper, item)
    }

    fun setSelectedCategory(selectedCategory: String?) {
        this.selectedCategory = selectedCategory
    }

    fun bindItem(holder: BaseViewHolder?, item: CourseCategoryEntity?) {
        val title = holder?.getView<TextView>(com.renrazo.dravovik.audio.R.id.title)
        UIUtils.setText(title, item?.name)
        val dot = holder?.getView<View>(R.id.dot)
        // TextUtils.equals treats two nulls as equal, so an item without an id matches a null
        // selection.
        if (TextUtils.equals(selectedCategory, item?.id)) {
            holder?.itemView?.setBackgroundResource(com.renrazo.dravovik.audio.R.color.wh500)
            title?.isSelected = true
            title?.typeface = Typeface.DEFAULT_BOLD
            // 0 and 8 are View.VISIBLE and View.GONE, so unselected rows collapse the dot
            // entirely.
            UIUtils.setViewVisibility(dot, 0)
        } else {
            holder?.itemView?.setBackgroundResource(com.renrazo.dravovik.audio.R.color.transparent)
            title?.isSelected = false
            title?.typeface = Typeface.DEFAULT
            UIUtils.setViewVisibility(dot, 8)
        }
    }

    /**
     * Registered in init but does nothing; CourseCategoryFragment replaces it with its own
     * listener in initActions.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }
}
