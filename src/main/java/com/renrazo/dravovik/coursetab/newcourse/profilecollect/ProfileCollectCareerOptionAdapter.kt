package com.renrazo.dravovik.coursetab.newcourse.profilecollect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class ProfileCollectCareerOptionAdapter : BaseQuickAdapter<ProfileCollectOption, BaseViewHolder>(R.layout.kr) {

    override fun convert(holder: BaseViewHolder?, o: ProfileCollectOption?) {
        bindOption(holder, o)
    }

    fun bindOption(holder: BaseViewHolder?, option: ProfileCollectOption?) {
        holder?.getView<ShapeButton>(R.id.ay2)?.apply {
            text = option?.title
            // The selected and unselected colour pairs match the aim adapter. A null option falls
            // through to the unselected style with a null title.
            if (option?.isSelected == true) {
                updateStyle(getColor(R.color.gh), textColor = getColor(R.color.go))
            } else {
                updateStyle(getColor(R.color.e), textColor = getColor(R.color.p))
            }
        }
    }
}
