/*
 * Binds a clock-in entity to a header with a fixed weekly title, subtitle and image. It then
 * attaches a WeeklyClockInDataView that holds the entity to the au0 container. Unlike the
 * accumulated-day headers, it reads no day count for the header itself. buildItems supplies the
 * same three rows for minutes, hours and days.
 */
package com.renrazo.dravovik.attendance.clockin

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.renrazo.doraemon.utility.getString
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.clockin.utils.ClockInItem
import com.renrazo.dravovik.attendance.clockin.utils.DateUnit
import com.renrazo.dravovik.attendance.clockin.widgets.WeeklyClockInDataView
import com.renrazo.dravovik.entities.ClockInEntity

class WeeklyClockInHeader(context: Context) : BaseClockInView(context) {
    override fun bindEntity(clockInEntity: ClockInEntity) {
        // The base binding runs first, so the texts, image and data view below are applied after
        // it.
        super.bindEntity(clockInEntity)
        findViewById<TextView>(R.id.gq)?.text = getString(R.string.da)
        findViewById<TextView>(R.id.gp)?.text = getString(R.string.d9)
        // Loads one fixed resource regardless of the entity's contents.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(findViewById<EZImageView>(R.id.gi)).imageResId(R.drawable.ww).build())
        // The entity is set before the view is added, so the data view is attached already holding
        // it. Without an au0 container it is never shown.
        WeeklyClockInDataView(context).apply {
            entity = clockInEntity
        }.let {
            findViewById<FrameLayout>(R.id.au0)?.addView(it)
        }
    }

    /**
     * Returns three rows in the fixed order minutes, hours, days. Each ClockInItem is created by
     * reflection through its no-argument constructor, with isAccessible allowing a non-public one.
     * If that constructor is missing, the call throws.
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
