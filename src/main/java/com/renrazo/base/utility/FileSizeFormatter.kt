package com.renrazo.base.utility

import java.util.Locale

/** A size in bytes as people read it: 512B, 1.5K, 12.3M, 1.2G. */
object FileSizeFormatter {
    @JvmStatic
    fun format(size: Long): String {
        if (size < 1024) return "${size}B"
        val units = arrayOf("K", "M", "G", "T")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit])
    }
}
