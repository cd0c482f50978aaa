/*
 * Formats, parses and compares dates with SimpleDateFormat. The object keeps two long-lived
 * formatters, one fixed to the Chinese locale and one to the English locale, and both start with
 * an empty pattern. Every formatting or parsing call applies its pattern to the shared formatter
 * right before using it, so the pattern left by one call means nothing to the next.
 * formatChineseDate and parseDate share the Chinese formatter. The month check delegates to
 * isSameDateFormatted, which builds a fresh formatter on each call.
 */
package com.renrazo.doraemon.utility

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val dateFormatCn = SimpleDateFormat("", Locale.CHINA)
    private val dateFormatEn = SimpleDateFormat("", Locale.ENGLISH)
    private val dateFormatDefault = SimpleDateFormat("")

    @JvmStatic
    fun formatChineseDate(pattern: String, date: Date): String {
        // If a patch in changeQuickRedirect supports this method, its result is returned and the
        // shared formatter keeps its previous pattern.
        val patchProxyResult = PatchProxy.proxy(arrayOf(pattern, date), null, changeQuickRedirect, true, 28231)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String
        } else {
            dateFormatCn.applyPattern(pattern)
            dateFormatCn.format(date)
        }
    }

    @JvmStatic
    fun formatEnglishDate(pattern: String, date: Date): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(pattern, date), null, changeQuickRedirect, true, 28234)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String
        } else {
            dateFormatEn.applyPattern(pattern)
            dateFormatEn.format(date)
        }
    }

    @JvmStatic
    fun parseDate(pattern: String, dateString: String): Date? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(pattern, dateString), null, changeQuickRedirect, true, 28232)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Date
        } else {
            dateFormatCn.applyPattern(pattern)
            // Because a ParsePosition is passed, text that does not match the pattern yields null
            // instead of throwing. Characters after the matched part are ignored.
            dateFormatCn.parse(dateString, ParsePosition(0))
        }
    }

    /**
     * @param timestamp millis second
     * @return true if timestamp falls in the current month. Compared as yyyy-MM.
     */
    @JvmStatic
    fun isSameMonth(timestamp: Long): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(timestamp), null, changeQuickRedirect, true, 28230)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else {
            isSameDateFormatted(timestamp, "yyyy-MM")
        }
    }

    @JvmStatic
    fun isSameDateFormatted(timestamp: Long, pattern: String): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(timestamp, pattern), null, changeQuickRedirect, true, 28229)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else {
            val dateResource = Date(timestamp)
            val dateFormat = SimpleDateFormat(pattern)
            // Both instants are formatted with the same pattern in the default time zone, so only
            // the fields named in the pattern are compared. With yyyy-MM, any two moments in the
            // same calendar month produce equal strings. With yyyy-MM-dd, the two moments must
            // fall on the same day.
            dateFormat.format(dateResource) == dateFormat.format(Date())
        }
    }
}
