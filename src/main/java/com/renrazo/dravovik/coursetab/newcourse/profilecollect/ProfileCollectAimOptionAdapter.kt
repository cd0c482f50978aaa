/*
 * Binds one profile-collection option into a layout with a container, a label and an indicator
 * icon. convert only hands each item to bindOption, which does all the work and is public. The
 * option's hasSelected drives the container fill, the text colour and the icon level (1 or 0), and
 * isMultipleChoice controls the icon's visibility.
 */
package com.renrazo.dravovik.coursetab.newcourse.profilecollect

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.profilecollect.ProfileCollectOption

class ProfileCollectAimOptionAdapter: BaseQuickAdapter<ProfileCollectOption, BaseViewHolder>(R.layout.profile_collect_aim_option_item) { // R.layout.kq is the vocabulary card's
    override fun convert(holder: BaseViewHolder?, o: ProfileCollectOption?) {
        bindOption(holder, o)
    }


    fun bindOption(holder: BaseViewHolder?, option: ProfileCollectOption?) {
        // Despite the name, this flag is isMultipleChoice, not the selection state.
        val selected = option?.isMultipleChoice == true
        holder?.setVisible(R.id.axz, selected)
        val container = holder?.getView<ShapeConstraintLayout>(R.id.ay1)

        val textView = holder?.getView<TextView>(R.id.ay2)

        // Labels shorter than four characters get three spaces per missing character; for example
        // "ab" gains six spaces, for a length of 8.
        val buf = StringBuilder(option?.text ?: "")
        if (buf.length < 4) {
            val applyLength = 4 - buf.length
            for (i in 0 until applyLength) {
                buf.append("   ")
            }
        }
        textView?.text = buf.toString()
        // Both branches set the fill, the text colour and the icon level, so a recycled holder
        // never keeps a previous item's state.
        if (option?.hasSelected == true) {
            container?.apply { setSolidColor(getColor(R.color.gh)) }
            textView?.apply { setTextColor(getColor(R.color.go)) }
            if (holder != null)
                holder.getView<ImageView>(R.id.axz)?.setImageLevel(1)
        }

        else {
            container?.apply { setSolidColor(getColor(R.color.e)) }
            textView?.apply { setTextColor(getColor(R.color.p)) }
            if (holder != null)
                holder.getView<ImageView>(R.id.axz)?.setImageLevel(0)
        }
    }
}
