/*
 * Binds a clock-in entity to a dialog that shows the accumulated day count. At a count of 30 or
 * more it swaps two backgrounds, and it loads a badge image only when the count exactly matches a
 * milestone key in badgeDrawables. bindEntity reads accumulatedDays together with both private
 * lookups. Separately, buildBonusItems turns the entity's minutes, hours and days into three
 * ClockInItem rows for the base dialog.
 */
package com.renrazo.dravovik.attendance.clockin

import android.content.Context
import android.view.View
import android.widget.TextView
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getString
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.clockin.utils.ClockInItem
import com.renrazo.dravovik.attendance.clockin.utils.DateUnit
import com.renrazo.dravovik.entities.ClockInEntity
import java.util.Locale

class AccumClockInHeader(context: Context) : BaseClockInBonusDialog(context) {
    override fun bindEntity(clockInEntity: ClockInEntity) {
        // The base binding runs first, so every text, background and image set below is applied
        // after it.
        super.bindEntity(clockInEntity)
        findViewById<TextView>(R.id.g9)?.text = getString(R.string.db)
        clockInEntity.accumulatedDays.apply {
            // Locale.CHINA fixes how the pattern renders the day count, whatever the device locale
            // is.
            findViewById<TextView>(R.id.g8)?.text = String.format(Locale.CHINA, getString(R.string.d_), this)
            // There is no else branch. Below 30, e.g. 29, the layout's own backgrounds stay, while
            // 30 or more, e.g. 45, swaps both.
            if (this >= threshold) {
                findViewById<View>(R.id.ft)?.background = getDrawable(R.drawable.aw)
                findViewById<View>(R.id.fw)?.background = getDrawable(R.drawable.au)
            }
            // The lookup uses an exact key, so 30 loads a badge while 31 gets null and no image
            // request is made.
            badgeDrawables[this]?.let { resId ->
                findViewById<EZImageView>(R.id.g1)?.let {
                    ImageLoaderUtils.loadImage(OLImageRequestBuilder(it).imageResId(resId).build())
                }
            }
        }
    }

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
     * Returns three rows in the fixed order minutes, hours, days. Each ClockInItem comes from its
     * no-argument constructor via reflection, with isAccessible allowing a non-public one. If that
     * constructor is missing, getDeclaredConstructor throws.
     */
    override fun buildBonusItems(clockInEntity: ClockInEntity): Array<ClockInItem> {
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
