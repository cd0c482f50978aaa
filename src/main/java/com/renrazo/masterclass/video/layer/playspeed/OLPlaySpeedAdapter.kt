package com.renrazo.masterclass.video.layer.playspeed

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.masterclass.video.helper.PlaybackLabelFormat

class OLPlaySpeedAdapter(data: MutableList<Int>,
                         private val speedCallback: PlaySpeedContract.PlaySpeedCallback?)
    // R.layout.xo is the study header's layout: the speed row has one of its own.
    : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.masterclass_play_speed_item, data) {

    override fun convert(helper: BaseViewHolder, item: Int) {
        bindSpeedItem(helper, item)
    }

    /**
     * Does nothing when the holder or the speed is null, so the row keeps whatever it showed
     * before.
     */
    fun bindSpeedItem(helper: BaseViewHolder?, integer: Int?) {
        if (helper != null && integer != null) {
            helper.getView<TextView?>(R.id.m0)?.let { textView ->
                // The bold face is the property sMuliBoldFontTypeface (Kotlin reads no getter form).
                textView.typeface = FontTypeUtils.sMuliBoldFontTypeface
                // Only the row equal to the callback's current speed is highlighted; with no
                // callback none is.
                val color = if (speedCallback?.currentSpeed() == integer) getColor(R.color.r) else getColor(R.color.i)
                textView.setTextColor(color)
                textView.text = PlaybackLabelFormat.speedLabel.label(integer)
            }
        }
    }
}
