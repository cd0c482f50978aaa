/*
 * Binds each profile-collection option into a single ShapeButton whose text is the option's text.
 * convert only hands each item to bindOption, which does all the work and is public. hasSelected
 * picks between two colour pairs, and both branches always run, so a recycled view is fully reset.
 */
package com.renrazo.dravovik.coursetab.newcourse.profilecollect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.profilecollect.ProfileCollectOption

class ProfileCollectCareerOptionAdapter : BaseQuickAdapter<ProfileCollectOption, BaseViewHolder>(R.layout.profile_collect_career_option_item) { // R.layout.kr is the subtitle layer's

    override fun convert(holder: BaseViewHolder?, o: ProfileCollectOption?) {
        bindOption(holder, o)
    }

    fun bindOption(holder: BaseViewHolder?, option: ProfileCollectOption?) {
        // Nothing is bound if the holder or the button is missing.
        holder?.getView<ShapeButton>(R.id.ay2)?.apply {
            text = option?.text
            if (option?.hasSelected == true) {
                updateColors(getColor(R.color.gh), textColor = getColor(R.color.go))
            } else {
                updateColors(getColor(R.color.e), textColor = getColor(R.color.p))
            }
        }
    }
}
