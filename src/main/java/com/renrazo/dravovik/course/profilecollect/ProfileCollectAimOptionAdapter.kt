/*
 * Renders each ProfileCollectOption as a list row from layout k7, showing its text and colouring
 * the row, text and checkbox by selection state. BaseQuickAdapter calls convert for every visible
 * row, and convert hands the work to bindOption.
 */
package com.renrazo.dravovik.course.profilecollect

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class ProfileCollectAimOptionAdapter :
        BaseQuickAdapter<ProfileCollectOption, BaseViewHolder>(R.layout.k7) {

    public override fun convert(holder: BaseViewHolder?, item: ProfileCollectOption?) {
        bindOption(holder, item)
    }

    fun bindOption(holder: BaseViewHolder?, option: ProfileCollectOption?) {
        // A null option counts as single choice, so the checkbox is hidden for it.
        val isCheckBoxOption = option?.isMultipleChoice == true
        holder?.setVisible(R.id.atp, isCheckBoxOption)
        val view: ShapeConstraintLayout? = holder?.getView(R.id.atr)
        val textView: TextView? = holder?.getView(R.id.ats)
        val optionText = option?.text ?: ""
        val fixOptionStringBuilder = StringBuilder(optionText)
        // Texts shorter than four characters get padded with spaces
        if (fixOptionStringBuilder.length < 4) {
            // For example, a two-character text gets 4 - 2 = 2 appends of three spaces (six
            // trailing spaces), while texts of four or more characters are left unchanged.
            val repeatTime = 4 - fixOptionStringBuilder.length
            for (i in 0 until repeatTime) {
                fixOptionStringBuilder.append("   ")
            }
        }
        textView?.text = fixOptionStringBuilder.toString()
        // Both branches set the background, the text colour and the checkbox level, so a recycled
        // row never keeps the previous option's look. A null option renders as unselected.
        if (option?.hasSelected == true) {
            view?.setSolidColor(getColor(R.color.g6))
            textView?.setTextColor(getColor(R.color.gc))
            val checkBox: ImageView? = holder?.getView(R.id.atp)
            checkBox?.setImageLevel(1)
        } else {
            view?.setSolidColor(getColor(R.color.e))
            textView?.setTextColor(getColor(R.color.p))
            val checkBox: ImageView? = holder?.getView(R.id.atp)
            checkBox?.setImageLevel(0)
        }
    }

    companion object
}
