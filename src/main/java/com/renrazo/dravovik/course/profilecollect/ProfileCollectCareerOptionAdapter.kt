/*
 * Renders each ProfileCollectOption as a ShapeButton row from layout k8, showing its text and
 * choosing background and text colour by selection; convert hands the work to bindOption.
 */
package com.renrazo.dravovik.course.profilecollect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class ProfileCollectCareerOptionAdapter :
        BaseQuickAdapter<ProfileCollectOption, BaseViewHolder>(R.layout.k8) {
    public override fun convert(holder: BaseViewHolder?, item: ProfileCollectOption?) {
        bindOption(holder, item)
    }

    fun bindOption(holder: BaseViewHolder?, option: ProfileCollectOption?) {
        val textView: ShapeButton? = holder?.getView(R.id.ats)
        textView?.text = option?.text
        // Both branches set background and text colour together, so a recycled button never keeps
        // the previous option's colours. A null option shows as unselected.
        if (option?.hasSelected == true) {
            textView?.setSolidColor(getColor(R.color.g6), textColor = getColor(R.color.gc))
        } else {
            textView?.setSolidColor(getColor(R.color.e), textColor = getColor(R.color.p))
        }
    }
}
