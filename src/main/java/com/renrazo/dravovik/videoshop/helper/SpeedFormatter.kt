/*
 * Formats a speed given in hundredths as a multiplier label, or 倍速 for zero or less; e.g. 150
 * becomes 1.50, then 1.5X.
 */
package com.renrazo.dravovik.videoshop.helper

import java.util.Locale

object SpeedFormatter {
    val instance: SpeedFormatter get() = this


    fun formatMultiplier(speed: Int): String {
        return if (speed <= 0) "倍速" else formatDecimal(speed) + "X"
    }

    private fun formatDecimal(speed: Int): String {
        if (speed <= 0) return "倍速"
        var decimal = String.format(Locale.CHINA, "%.2f", speed / 100.0f)
        // Trims just one trailing zero, so 100 gives 1.0X rather than 1X.
        if (decimal.endsWith("0")) {
            decimal = decimal.substring(0, decimal.length - 1)
        }
        return decimal
    }
}
