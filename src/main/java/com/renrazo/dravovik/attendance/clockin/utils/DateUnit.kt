package com.renrazo.dravovik.attendance.clockin.utils

import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R

/**
 * The unit a clock-in figure is counted in, with the word shown under the number.
 */
enum class DateUnit(private val unitResId: Int) {
    MINUTES(R.string.clock_in_unit_minutes),
    HOURS(R.string.clock_in_unit_hours),
    DAY(R.string.clock_in_unit_days);

    fun unitText(): String = getString(unitResId)
}
