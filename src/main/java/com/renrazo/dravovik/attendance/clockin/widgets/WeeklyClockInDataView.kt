/*
 * A horizontal row of seven weekday cells, rebuilt each time entity is set.
 */
package com.renrazo.dravovik.attendance.clockin.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.renrazo.dravovik.attendance.clockin.share.ClockInSharePreviewWeekItemView
import com.renrazo.dravovik.entities.ClockInEntity

/**
 * This week's clock-ins, Monday to Sunday: a clocked-in day is marked.
 */
class WeeklyClockInDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var entity: ClockInEntity? = null
        set(value) {
            field = value
            // The old cells are removed first, so a null entity or a null weekClockInRecord leaves
            // the row empty.
            removeAllViews()
            val record = value?.weekClockInRecord ?: return
            for (day in 0..6) {
                addView(ClockInSharePreviewWeekItemView(context).apply {
                    // A day that is missing from the record or holds null or false is shown
                    // unmarked; index 0 is the first cell.
                    bind(day, record.getOrNull(day) == true)
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }

    init {
        orientation = HORIZONTAL
    }
}
