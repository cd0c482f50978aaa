/*
 * Fills a clock-in bonus dialog for the basic case. It supplies three duration items from the
 * entity's minute, hour and day counts. After the base binding it sets two fixed text labels and
 * loads one fixed drawable into the image slot.
 */
package com.renrazo.dravovik.attendance.clockin

import android.content.Context
import android.widget.TextView
import com.renrazo.doraemon.utility.getString
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.clockin.utils.ClockInItem
import com.renrazo.dravovik.attendance.clockin.utils.DateUnit
import com.renrazo.dravovik.entities.ClockInEntity

class BasicClockInView(context: Context) : BaseClockInBonusDialog(context) {

    // items are created through their declared no-arg constructor and then filled in
    override fun buildBonusItems(clockInEntity: ClockInEntity): Array<ClockInItem> = mutableListOf<ClockInItem>().apply {
        // Returns exactly three items in a fixed order: minutes, then hours, then days. Each pairs
        // a title string with one count from the entity and its matching unit.
        this.add(ClockInItem::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
            setTitle(getString(R.string.d5))
            setDuration(clockInEntity.minuteCount, DateUnit.MINUTES)
        })
        this.add(ClockInItem::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
            setTitle(getString(R.string.d7))
            setDuration(clockInEntity.hourCount, DateUnit.HOURS)
        })
        this.add(ClockInItem::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
            setTitle(getString(R.string.d6))
            setDuration(clockInEntity.dayCount, DateUnit.DAY)
        })
    }.toTypedArray()

    override fun bindEntity(clockInEntity: ClockInEntity) {
        // The base binding runs first, and the assignments below come after it.
        super.bindEntity(clockInEntity)
        // Nothing below reads the entity, so every entity gets the same two labels and the same
        // picture; a label whose id is absent from the layout is simply skipped.
        findViewById<TextView>(R.id.g9)?.text  = getString(R.string.da)
        findViewById<TextView>(R.id.g8)?.text = getString(R.string.d9)
        // The image comes from a drawable resource passed to the image loader, not from the
        // entity.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(findViewById<EZImageView>(R.id.g1)).imageResId(R.drawable.ww).build())
    }
}
