package com.renrazo.dravovik.attendance.view

import com.renrazo.base.settings.ClockInSettings
import java.util.Calendar

/** The clock-in day starts at the hour the clock-in settings give (2 by default), not at midnight. */
object ClockTimeUtils {

    @JvmStatic
    fun isDayStarted(): Boolean =
        Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= ClockInSettings.clockLearnReportStartHour
}
