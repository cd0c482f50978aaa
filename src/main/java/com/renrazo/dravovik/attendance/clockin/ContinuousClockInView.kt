/*
 * Fills a clock-in bonus dialog for a streak. Besides the three duration items built from the
 * entity, it writes a formatted day count and switches two view backgrounds once the streak is
 * long enough. It loads a badge only on specific day counts. The clock type string defaults to
 * "continuous_clock"; setClockType replaces it, and getClockType reports the last value set.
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

class ContinuousClockInView(context: Context) : BaseClockInBonusDialog(context) {

    // badge shown when the streak hits one of these day counts
    private val badgeResIds: Map<Int, Int> = mutableMapOf (7 to R.drawable.wv, 21 to R.drawable.wr,
            66 to R.drawable.wu, 100 to R.drawable.wo, 300 to R.drawable.ws, 365 to R.drawable.wt)

    /**
     * The comparison against this value is inclusive, so a 21-day streak already gets the
     * highlighted backgrounds.
     */
    private val highlightThreshold = 21

    private var clockType: String = "continuous_clock"

    override fun setClockType(type: String) {
        clockType = type
    }

    override fun getClockType(): String {
        return clockType
    }

    // items are created through their declared no-arg constructor and then filled in
    override fun buildBonusItems(clockInEntity: ClockInEntity): Array<ClockInItem> = mutableListOf<ClockInItem>().apply {
        // Same three items, in the same minutes, hours, days order, as the basic dialog.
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
        // The base binding runs first; the title, count, backgrounds and badge are set after it.
        super.bindEntity(clockInEntity)
        findViewById<TextView>(R.id.g9)?.text  = getString(R.string.db)
        val days = clockInEntity.getDayRank
        // The day count goes into a format string from resources under the fixed Locale.CHINA, so
        // the output does not follow the device's default locale.
        findViewById<TextView>(R.id.g8)?.text = String.format(Locale.CHINA, getString(R.string.d8), days)
        // Example: 30 days sets both backgrounds, while 20 days leaves them untouched by this
        // method.
        if(days>=highlightThreshold){
            findViewById<View>(R.id.ft)?.background = getDrawable(R.drawable.aw)
            findViewById<View>(R.id.fw)?.background = getDrawable(R.drawable.au)
        }
        // Exact key lookup: 21 days loads R.drawable.wr, but 22 days finds no entry and loads
        // nothing. The load is also skipped if the g1 view is absent.
        badgeResIds[days]?.let { badgeId->
            findViewById<EZImageView>(R.id.g1)?.let { ImageLoaderUtils.loadImage(OLImageRequestBuilder(it).imageResId(badgeId).build()) }
        }
    }
}
