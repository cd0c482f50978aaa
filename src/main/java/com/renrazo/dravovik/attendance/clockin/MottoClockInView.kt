/*
 * Fills a clock-in view with a streak count, optional highlight styling, a motto and a milestone
 * badge. It derives from BaseClockInView, so it supplies its three duration items through
 * buildItems. It keeps a clock type string that stays "continuous_clock" until setClockType
 * replaces it. bindEntity runs the base binding first, then sets a title and the formatted day
 * count. From 21 days upward it applies backgrounds and a shadow tint. Finally it appends a motto
 * view bound to the same entity and loads a badge when the day count is an exact key of the map.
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

class MottoClockInView(context: Context) : BaseClockInView(context) {

    // badge shown when the streak hits one of these day counts
    private val badgeResIds: Map<Int, Int> = mutableMapOf (7 to R.drawable.wv, 21 to R.drawable.wr,
            66 to R.drawable.wu, 100 to R.drawable.wo, 300 to R.drawable.ws, 365 to R.drawable.wt)

    /**
     * The comparison is inclusive: exactly 21 days already triggers the backgrounds and shadow
     * tint.
     */
    private val highlightThreshold = 21


    private var clockType: String = "continuous_clock"

    override fun getClockType(): String {
        return clockType
    }

    override fun setClockType(clockType: String){
        this.clockType = clockType
    }


    // items are created through their declared no-arg constructor and then filled in
    override fun buildItems(clockInEntity: ClockInEntity): Array<ClockInItem> = mutableListOf<ClockInItem>().apply {
        // Three items in fixed order, minutes, hours, days, each taking its count from the entity.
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
        super.bindEntity(clockInEntity)
        findViewById<TextView>(R.id.gq)?.text  = getString(R.string.db)
        val days = clockInEntity.getDayRank
        // Formatting uses the fixed Locale.CHINA rather than the device default, and the result
        // goes into gp.
        findViewById<TextView>(R.id.gp)?.text = String.format(Locale.CHINA, getString(R.string.d8), days)
        if(days>=highlightThreshold){
            findViewById<View>(R.id.fs)?.background = getDrawable(R.drawable.aw)
            findViewById<View>(R.id.gc)?.background = getDrawable(R.drawable.au)
            // Reads the current shadow params, changes only the colour and passes the same params
            // back through setShadow, so the other shadow settings stay as they were.
            findViewById<ShapeConstraintLayout>(R.id.gd)?.run {
                val param = this.shadowParam
                // Eight hex digits parse as alpha, red, green, blue, so the leading 1A makes this
                // tint mostly transparent.
                param.shadowColor = Color.parseColor("#1AFF9408")
                this.setShadow(param)
            }
        }
        // A new motto view is created and bound to the entity on each call, then added to the au0
        // container. If au0 is missing from the layout, the view is built but never attached.
        ClockInMottoView(context).apply { this.bindMotto(clockInEntity)
            this@MottoClockInView.findViewById<FrameLayout>(R.id.au0)?.addView(this)
        }
        // Example: 100 days loads R.drawable.wo into gi, while 101 days has no entry and leaves
        // the image alone.
        badgeResIds[days]?.let { badgeId->
            findViewById<EZImageView>(R.id.gi)?.let { ImageLoaderUtils.loadImage(OLImageRequestBuilder(it).imageResId(badgeId).build()) }
        }
    }
}
