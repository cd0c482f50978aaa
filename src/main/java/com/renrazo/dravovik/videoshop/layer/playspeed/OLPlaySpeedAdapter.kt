/*
 * Shows each speed option, an integer in hundredths such as 125 for 1.25x, as a formatted label in
 * a list row. The row whose value equals the callback's current speed is highlighted.
 */
package com.renrazo.dravovik.videoshop.layer.playspeed

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.helper.SpeedFormatter

/**
 * 视频层播放速度变更适配器
 */
class OLPlaySpeedAdapter(data: List<Int>, private val callback: PlaySpeedContract.Callback2?) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.w8, data) {
    override fun convert(holder: BaseViewHolder, t: Int?) {
        bindSpeedItem(holder, t)
    }


    /**
     * Does nothing if the holder or the value is null. With no callback, no row gets color r,
     * because null never equals the value.
     */
    fun bindSpeedItem(holder: BaseViewHolder?, it: Int?) {
        if (holder != null && it != null) {
            holder.getView<TextView>(R.id.mw)?.run {
                typeface = FontTypeUtils.sMuliBoldFontTypeface
                setTextColor(if (callback?.getSpeed() == it) getColor(R.color.r) else getColor(R.color.i))
                text = SpeedFormatter.instance.formatMultiplier(it)
            }
        }
    }
}
