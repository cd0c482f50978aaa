/*
 * Binds a clock-in entity to a header view that shows the accumulated day count plus a motto.
 * bindEntity sets the title and the formatted count. At 30 or more days it also swaps two
 * backgrounds and recolours the card shadow. It then builds a ClockInMottoView from the same
 * entity, adds it to the au0 container and, on an exact milestone match in badgeDrawables, loads a
 * badge image. buildItems independently maps minutes, hours and days to three ClockInItem rows.
 */
package com.renrazo.dravovik.attendance.clockin

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getString
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.clockin.utils.ClockInItem
import com.renrazo.dravovik.attendance.clockin.utils.DateUnit
import com.renrazo.dravovik.attendance.clockin.widgets.ClockInMottoView
import com.renrazo.dravovik.entities.ClockInEntity
import java.util.Locale

class MottoClockInHeader(context: Context) : BaseClockInView(context) {
    override fun bindEntity(clockInEntity: ClockInEntity) {
        // The base binding runs first, so everything set below is applied after it.
        super.bindEntity(clockInEntity)
        findViewById<TextView>(R.id.gq)?.text = getString(R.string.db)
        clockInEntity.accumulatedDays.apply {
            // Locale.CHINA fixes how the pattern renders the count regardless of device locale.
            findViewById<TextView>(R.id.gp)?.text = String.format(Locale.CHINA, getString(R.string.d_), this)
            // A count of 29 keeps the layout's backgrounds and shadow, while 30 or more changes
            // all three.
            if (this >= threshold) {
                findViewById<View>(R.id.fs)?.background = getDrawable(R.drawable.aw)
                findViewById<View>(R.id.gc)?.background = getDrawable(R.drawable.au)
                // Reads the current shadowParam and assigns only its color before handing it to
                // setShadow.
                findViewById<ShapeConstraintLayout>(R.id.gd)?.let {
                    val param = it.shadowParam
                    // This is an ARGB string whose leading 1A is the alpha byte, so the shadow
                    // colour is mostly transparent.
                    param.shadowColor = Color.parseColor("#1AFF9408")
                    it.setShadow(param)
                }
            }
            // The motto view is bound before it is attached. Because the container lookup is
            // null-checked, a layout without au0 builds the view but never shows it.
            ClockInMottoView(context).apply {
                bindMotto(clockInEntity)
            }.let {
                findViewById<FrameLayout>(R.id.au0)?.addView(it)
            }
            // The lookup uses an exact key, so 66 loads a badge and 67 loads nothing.
            badgeDrawables[this]?.let { resId ->
                findViewById<EZImageView>(R.id.gi)?.let {
                    ImageLoaderUtils.loadImage(OLImageRequestBuilder(it).imageResId(resId).build())
                }
            }
        }
    }

    /**
     * This is the same key string that AccumClockInHeader uses.
     */
    override var clockKey: String = "accum_clock"

    // 累计天数达到该值时切换背景
    private val threshold = 30

    private val badgeDrawables = hashMapOf<Int, Int>().apply {
        put(7, R.drawable.x5)
        put(30, R.drawable.x1)
        put(66, R.drawable.x4)
        put(100, R.drawable.wx)
        put(150, R.drawable.wz)
        put(200, R.drawable.x0)
        put(365, R.drawable.x2)
        put(700, R.drawable.x6)
        put(1000, R.drawable.wy)
    }

    /**
     * Returns three rows in the fixed order minutes, hours, days. Each ClockInItem is created
     * through its no-argument constructor by reflection, with isAccessible allowing a non-public
     * one. If no such constructor exists, the call throws.
     */
    override fun buildItems(clockInEntity: ClockInEntity): Array<ClockInItem> {
        return arrayListOf<ClockInItem>()
            .apply {
                ClockInItem::class.java.getDeclaredConstructor().apply {
                    isAccessible = true
                }.newInstance()
                    .apply {
                        subTitle = getString(R.string.d5)
                        setLeftValueWithFormatCheck(clockInEntity.minutes, DateUnit.MINUTES)
                    }
                    .let {
                        add(it)
                    }
                ClockInItem::class.java.getDeclaredConstructor().apply {
                    isAccessible = true
                }.newInstance()
                    .apply {
                        subTitle = getString(R.string.d7)
                        setLeftValueWithFormatCheck(clockInEntity.hours, DateUnit.HOURS)
                    }
                    .let {
                        add(it)
                    }
                ClockInItem::class.java.getDeclaredConstructor().apply {
                    isAccessible = true
                }.newInstance()
                    .apply {
                        subTitle = getString(R.string.d6)
                        setLeftValueWithFormatCheck(clockInEntity.days, DateUnit.DAY)
                    }
                    .let {
                        add(it)
                    }
            }.toTypedArray()
    }
}
