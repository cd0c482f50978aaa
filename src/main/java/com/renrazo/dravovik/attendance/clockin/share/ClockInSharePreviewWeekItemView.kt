/*
 * A centred text cell for one weekday, restyled on each bind.
 */
package com.renrazo.dravovik.attendance.clockin.share

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.renrazo.dravovik.R

/**
 * One weekday (0 Monday to 6 Sunday) of the clock-in week row: its initial, marked when bound
 * with marked.
 */
class ClockInSharePreviewWeekItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun bind(day: Int, marked: Boolean) {
        // The initial comes from the clock_in_week_days array by index; a day outside the array
        // leaves the text empty.
        text = context.resources.getStringArray(R.array.clock_in_week_days).getOrNull(day)
        // Background and text colour both follow marked, so rebinding an already marked cell with
        // false clears the mark.
        setBackgroundResource(if (marked) R.drawable.clock_in_day_marked else R.drawable.clock_in_day)
        setTextColor(ContextCompat.getColor(context, if (marked) R.color.clock_in_day_marked_text else R.color.clock_in_day_text))
    }
}
