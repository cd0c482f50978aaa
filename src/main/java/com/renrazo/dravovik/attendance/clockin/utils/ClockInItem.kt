package com.renrazo.dravovik.attendance.clockin.utils

import java.text.NumberFormat
import java.util.Locale

/**
 * One figure of a clock-in popup: its label (subTitle), the number, the unit word (desc), and the
 * number in English grouping that the bonus rows scroll to.
 */
class ClockInItem {
    var label: String? = null
    var desc: String? = null
    var number: String? = null
    var englishNumber: String? = null

    var subTitle: String?
        get() = label
        set(value) {
            label = value
        }

    fun setTitle(title: String?) {
        label = title
    }

    fun setDuration(value: Int, unit: DateUnit) {
        number = value.toString()
        englishNumber = NumberFormat.getIntegerInstance(Locale.US).format(value)
        desc = unit.unitText()
    }

    /** A negative figure counts as none. */
    fun setLeftValueWithFormatCheck(value: Int, unit: DateUnit) {
        setDuration(if (value < 0) 0 else value, unit)
    }
}
