/*
 * Turns a share-picture response into a ClockInShareData. The day, minute and hour totals become
 * styled SpannableStringBuilders. Encouragement text, image, date and QR copy are copied across,
 * and the nested Share becomes a ShareDataDetail. Each formatter puts the number into a string
 * resource using Locale.CHINA. It then applies the shared typeface span and an underline over a
 * range set by hard-coded offsets from the start and end of the formatted text. Those offsets only
 * line up with the number while the resource strings keep their current layout.
 */
package com.renrazo.dravovik.attendance.clockin.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.dravovik.model.nano.GenerateSharePicV2Info
import com.renrazo.dravovik.model.nano.Share
import com.renrazo.dravovik.model.nano.ShareDataDetail
import com.renrazo.xspace.utils.TypefaceSpan
import java.util.Locale

object ClockInShareInfoBuilder {

    /**
     * Created once, and the same instance is attached to every formatted string. It is null when
     * FontTypeUtils has no extra-bold typeface.
     */
    private val typefaceSpan: TypefaceSpan? = run {
        val typeface = FontTypeUtils.muliExtraBoldFontTypeface
        if (typeface != null) {
            TypefaceSpan(typeface)
        } else {
            null
        }
    }

    fun buildShareInfo(
        generateSharePicV2Info: GenerateSharePicV2Info?,
        isDailyShareInfo: Boolean? = null
    ): ClockInShareData? {
        // Returns null for a null response. Otherwise the entity is created through its declared
        // no-argument constructor by reflection, with access forced so that a non-public
        // constructor still works, and then filled field by field.
        return generateSharePicV2Info?.let {
            ClockInShareData::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
                totalDaysSpan = formatDaysSpan(it.totalDays)
                todayLengthSpan = formatMinutesSpan(it.todayLength)
                totalLengthSpan = formatHoursSpan(it.totalLength)
                englishDes = it.encourage.englishDes
                chineseDes = it.encourage.chineseDes
                imageUrl = it.share.imageUrl
                shareDetail = buildShareDetail(it.share)
                // A null flag leaves shareFlag at whatever value the entity's constructor set.
                if (isDailyShareInfo != null) shareFlag = isDailyShareInfo
                date = it.date
                qrCodeCopywriting = it.share?.qrCodeCopywriting
            }
        }
    }

    private fun buildShareDetail(share: Share?): ShareDataDetail? {
        return share?.let {
            // Built the same reflective way as the outer entity; a null Share gives a null detail.
            ShareDataDetail::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
                qrCodeUrl = it.qrCodeUrl
                shareContent = it.shareContent
                shareRecordId = it.recordId
                shareScene = 2
            }
        }
    }

    private fun formatDaysSpan(totalDays: Long): SpannableStringBuilder {
        val curDaySpan = totalDays.toString()
        // Used as the span start, not an end. The styled range is [14, length - 2), so it covers
        // exactly the number only when the template puts the number at index 14 and leaves two
        // characters after it, whatever the number's width.
        val numberEndIndex = 14
        val spannableStr =
            String.format(Locale.CHINA, getString(R.string.dg), curDaySpan)
        val spannableStringBuilder = SpannableStringBuilder(spannableStr)
        spannableStringBuilder.setSpan(
            typefaceSpan,
            numberEndIndex,
            spannableStr.length - 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            UnderlineSpan(),
            numberEndIndex,
            spannableStr.length - 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    private fun formatMinutesSpan(second: Long): SpannableStringBuilder {
        // The input is in seconds and integer division truncates, so 150 s shows as 2 and anything
        // under 60 s shows as 0. The styled range is [5, length - 3).
        val curDaySpan = (second / 60).toString()
        val numberEndIndex = 5
        val spannableStr =
            String.format(Locale.CHINA, getString(R.string.dj), curDaySpan)
        val spannableStringBuilder = SpannableStringBuilder(spannableStr)
        spannableStringBuilder.setSpan(
            typefaceSpan,
            numberEndIndex,
            spannableStr.length - 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            UnderlineSpan(),
            numberEndIndex,
            spannableStr.length - 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }


    private fun formatHoursSpan(second: Long): SpannableStringBuilder {
        // Whole hours, truncated: 5400 s gives 1 and 3599 s gives 0. The range [7, length - 6)
        // assumes the number sits at index 7 with six characters after it.
        var curDaySpan = (second / (60 * 60)).toString()
        val numberEndIndex = 7
        var spannableStr =
            String.format(Locale.CHINA, getString(R.string.di), curDaySpan)
        var spannableStringBuilder = SpannableStringBuilder(spannableStr)
        spannableStringBuilder.setSpan(
            typefaceSpan,
            numberEndIndex,
            spannableStr.length - 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            UnderlineSpan(),
            numberEndIndex,
            spannableStr.length - 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Less than an hour: show minutes instead
        if (TextUtils.equals(curDaySpan, "0")) {
            // The hour builder above is discarded. For example, 3599 s becomes 59 in the minutes
            // template, which keeps start index 7 but has five characters after the number, hence
            // length - 5.
            curDaySpan = (second / 60).toString()
            spannableStr = String.format(Locale.CHINA, getString(R.string.dh), curDaySpan)
            spannableStringBuilder = SpannableStringBuilder(spannableStr)
            spannableStringBuilder.setSpan(
                typefaceSpan,
                numberEndIndex,
                spannableStr.length - 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                UnderlineSpan(),
                numberEndIndex,
                spannableStr.length - 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }


}
